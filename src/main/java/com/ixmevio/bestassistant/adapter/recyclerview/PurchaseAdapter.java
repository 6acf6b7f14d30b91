/*
 * Binds purchase order rows and controls who sees the review actions. For each row, convert reads
 * the stored user from SPUtil. The operation bar is visible only when the user's isPurchase flag
 * is set and the order has no checkuserid. convert then fills amount, status, supplier, date, code
 * and buyer, shows a dash for a missing reviewer, and colors the status label from the integer
 * status. Finally it registers the agree and refuse buttons for the adapter's child-click
 * listener.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.PurchaseOrderModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义采购单Adapter
 */

public class PurchaseAdapter extends BaseQuickAdapter<PurchaseOrderModel.DataBean.PurchaseOrderlistBean, BaseViewHolder> {
    public PurchaseAdapter() {
        super(R.layout.item_purchase);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseOrderModel.DataBean.PurchaseOrderlistBean item) {
        // User data is fetched on every bind; without a stored user, the bar keeps whatever
        // visibility the recycled view had.
        UserModel userInfo = SPUtil.getUser();
        if (userInfo != null) {
            UserModel.DataBean data = userInfo.getData();
            LinearLayout mLlOperate = helper.getView(R.id.ll_operate);
            if (data.isPurchase()) {//采购单具有审核权限
                // Visibility is set in every branch because a recycled row view still holds the
                // previous row's state.
                if(!TextUtils.isEmpty(item.getCheckuserid())){
                    //审核过的不显示
                    mLlOperate.setVisibility(View.GONE);
                }else{
                    mLlOperate.setVisibility(View.VISIBLE);
                }
            }else{
                mLlOperate.setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.tv_order_amount, item.getAmount());
        helper.setText(R.id.tv_status_name, item.getStatusname());
        helper.setText(R.id.tv_suppliername, item.getSuppliername());
        helper.setText(R.id.tv_order_date, item.getSaletime());
        helper.setText(R.id.tv_order_code, item.getOrdercode());
        helper.setText(R.id.tv_purchase_person, item.getPurchaseusername());

        String checkusername = item.getCheckusername();
        // Both a null and an empty reviewer name show the dash.
        if (!TextUtils.isEmpty(checkusername)) {
            helper.setText(R.id.tv_check_person, checkusername);
        } else {
            helper.setText(R.id.tv_check_person, "--");
        }

        //采购状态  0-待审核,1-出库，2-入库，3-审核拒绝,4-作废
        int status = item.getStatus();
        // Each of the five listed codes maps to its own color; a code outside 0 to 4 sets no
        // color.
        switch (status) {
            case 0://待审核
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#f5c932"));
                break;
            case 1://出库
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#666666"));
                break;
            case 2://入库
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#50ba3e"));
                break;
            case 3://审核拒绝
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#FF8247"));
                break;
            case 4://作废
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#ff0037"));
                break;
        }

        // Taps on these buttons reach the host through the adapter's child-click listener,
        // together with the row position.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
    }
}
