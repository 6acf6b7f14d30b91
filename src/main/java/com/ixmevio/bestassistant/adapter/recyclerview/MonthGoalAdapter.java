/*
 * Binds monthly sales goal records into rows that set each target beside its actual figure. The
 * creator row is shown only to users with the CRM flag. That flag is read from the stored user on
 * every bind.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.MonthGoalModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MonthGoalAdapter extends BaseQuickAdapter<MonthGoalModel.DataBean.SalegoallistBean, BaseViewHolder> {

    public MonthGoalAdapter() {
        super(R.layout.item_month_goal);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthGoalModel.DataBean.SalegoallistBean item) {
        //录入人
        UserModel userModel = SPUtil.getUser();
        // With no stored user, the creator row keeps whatever visibility the recycled view had.
        if (userModel != null) {
            UserModel.DataBean userInfo = userModel.getData();
            LinearLayout ll = helper.getView(R.id.ll_create_person);
            boolean isCRMRole = userInfo.isCrm();
            if (isCRMRole) {
                ll.setVisibility(View.VISIBLE);
            } else {
                ll.setVisibility(View.GONE);
            }
        }

        // Each goal is set next to its real counterpart: signed orders, contract amount and
        // payback amount. Each pair has one value from the real getter and one from the plain
        // getter.
        helper.setText(R.id.tv_create_date, item.getCreatetime());
        helper.setText(R.id.tv_sale_order_goal_real, item.getRealsingordernum());
        helper.setText(R.id.tv_sale_order_goal, item.getSingordernum());
        helper.setText(R.id.tv_contract_amount_real, item.getRealcontractamount());
        helper.setText(R.id.tv_contract_amount, item.getContractamount());
        helper.setText(R.id.tv_payback_amount_real, item.getRealpaybackamount());
        helper.setText(R.id.tv_payback_amount, item.getPaybackamount());
        helper.setText(R.id.tv_create_person, item.getCreateusername());
    }
}
