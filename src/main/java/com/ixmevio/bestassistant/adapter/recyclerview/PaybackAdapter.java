/*
 * Renders payment-collection rows and decides whether each row shows the approve and refuse
 * controls. convert first reads the stored user through SPUtil and shows the operation bar only
 * when that user has the isCrm flag and the item has no check user yet. It then fills the text
 * fields, colors the status label from checkstatus, and registers the agree and refuse buttons so
 * clicks reach the adapter's child-click listener.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.PaybackModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义回款Adapter
 */

public class PaybackAdapter extends BaseQuickAdapter<PaybackModel.DataBean.PaybacklistBean, BaseViewHolder> {
    public PaybackAdapter() {
        super(R.layout.item_pay_back);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaybackModel.DataBean.PaybacklistBean item) {
        // The user is read again for every bound row; when no user is stored, the operation bar's
        // visibility is not touched.
        UserModel userInfo = SPUtil.getUser();
        if (userInfo != null) {
            UserModel.DataBean data = userInfo.getData();
            LinearLayout mLlOperate = helper.getView(R.id.ll_operate);
            // Each branch sets visibility explicitly because a recycled row view still carries the
            // state of the row it last showed.
            if (data.isCrm()) {//crm具有审核权限
                if (!TextUtils.isEmpty(item.getCheckuserid())) {
                    //审核过的不显示
                    mLlOperate.setVisibility(View.GONE);
                } else {
                    mLlOperate.setVisibility(View.VISIBLE);
                }
            } else {
                mLlOperate.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_payback_amount, "¥" + item.getAmount());
        helper.setText(R.id.tv_customer_name, item.getCustomername());

        String paybacktime = item.getPaybacktime();
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the placeholder.
        if (!TextUtils.isEmpty(paybacktime)) {
            helper.setText(R.id.tv_payback_time, paybacktime);
        } else {
            helper.setText(R.id.tv_payback_time, "--");
        }
        helper.setText(R.id.tv_pay_type, item.getPaybacktypename());
        helper.setText(R.id.tv_belong_person, item.getBelongusername());
        helper.setText(R.id.tv_check_person, item.getCheckusername());
        helper.setText(R.id.tv_status_name, item.getCheckstatusname());

        String checkstatus = item.getCheckstatus();
        // Only the codes "0", "1" and "2" set a color; any other code leaves the label with
        // whatever color it already has.
        switch (checkstatus) {
            case "0"://待审核
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#f5c932"));
                break;
            case "1"://同意
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#50ba3e"));
                break;
            case "2"://拒绝
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#ff0037"));
                break;
        }

        // These clicks reach the OnItemChildClickListener set on this adapter, together with the
        // row position, so the host can tell agree from refuse.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
    }
}
