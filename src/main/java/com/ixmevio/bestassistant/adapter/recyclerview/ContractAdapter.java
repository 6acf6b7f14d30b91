/*
 * Binds contracts into item_contract rows showing the title, the amount with a "元" suffix, the
 * customer, the order time and the signing user. A delete button is shown only to users with the
 * stored CRM flag, and its click is registered as a child click for the host to handle.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.ContractModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContractAdapter extends BaseQuickAdapter<ContractModel.DataBean.ContractlistBean, BaseViewHolder> {


    public ContractAdapter() {
        super(R.layout.item_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractModel.DataBean.ContractlistBean item) {

        UserModel user = SPUtil.getUser();
        if (user != null) {
            //crm模块
            boolean crm = user.getData().isCrm();
            //删除按钮
            RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
            // The CRM flag alone decides whether delete is visible; without it the button is set
            // GONE.
            if (crm) {
                //显示操作按钮
                rlDelete.setVisibility(View.VISIBLE);
            } else {
                //隐藏操作按钮
                rlDelete.setVisibility(View.GONE);
            }
        }

        //合同标题
        helper.setText(R.id.tv_contract_name, item.getName());
        //合同金额
        helper.setText(R.id.tv_contract_amount, item.getAmount() + "元");
        //合同客户
        helper.setText(R.id.tv_customer_name, item.getCustomername());
        //下单时间
        String ordertime = item.getOrdertime();
        // An empty or null order time shows "--" instead, so the row never leaves the time field
        // blank.
        if (!TextUtils.isEmpty(ordertime)) {
            helper.setText(R.id.tv_order_time, ordertime);
        } else {
            helper.setText(R.id.tv_order_time, "--");
        }
        //所属人
        helper.setText(R.id.tv_belong_person, item.getSigningusername());

        //删除合同
        helper.addOnClickListener(R.id.rl_delete);
    }
}
