/*
 * Binds stock-in orders into rows showing code, status, date, type, main user and checker. Approve
 * and reject buttons appear depending on the logged-in user's in-stock permission and on whether
 * the order already has a checker. The host reacts to those buttons through child click listeners.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.InStockOrderModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InStockAdapter extends BaseQuickAdapter<InStockOrderModel.DataBean.InstocklistBean, BaseViewHolder> {

    public InStockAdapter() {
        super(R.layout.item_in_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, InStockOrderModel.DataBean.InstocklistBean item) {
        // The stored user is read on every bind. If no user is stored, the operate bar keeps
        // whatever visibility the recycled view last had.
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean userInfo = userModel.getData();
            LinearLayout llOperate = helper.getView(R.id.ll_operate);
            boolean isInStockCharge = userInfo.isInstock();
            // Only users with the in-stock flag can act, and only on orders whose check user id is
            // empty. Otherwise the bar is hidden.
            if (isInStockCharge) {
                String checkuserid = item.getCheckuserid();
                if (!TextUtils.isEmpty(checkuserid)) {
                    llOperate.setVisibility(View.GONE);
                } else {
                    llOperate.setVisibility(View.VISIBLE);
                }
            } else {
                llOperate.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_order_code, item.getOrdercode());
        helper.setText(R.id.tv_status_name, item.getStatusname());
        helper.setText(R.id.tv_in_date, item.getInstocktime());
        helper.setText(R.id.tv_type_name, item.getTypename());
        helper.setText(R.id.tv_main_user, item.getMainusername());
        String checkusername = item.getCheckusername();
        // TextUtils.isEmpty treats null and "" alike, so a missing checker name shows "--".
        if (!TextUtils.isEmpty(checkusername)) {
            helper.setText(R.id.tv_check_user, checkusername);
        } else {
            helper.setText(R.id.tv_check_user, "--");
        }
        String status = item.getStatus();
        // Status codes "0", "1" and "2" each get their own text color. Any other code sets no
        // color, so the recycled view keeps its previous color.
        switch (status) {
            case "0":
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#f5c932"));
                break;
            case "1":
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#666666"));
                break;
            case "2":
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#ff0037"));
                break;
        }

        // Both buttons report clicks to the host with the row position.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
    }
}
