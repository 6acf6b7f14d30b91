/*
 * Binds customers into item_customer rows with four text fields: customer name, follow-up owner,
 * creation time and last follow-up time. Each is copied straight from the item, with no formatting
 * or click handling.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CustomerModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CustomerAdapter extends BaseQuickAdapter<CustomerModel.DataBean.CustomerlistBean, BaseViewHolder> {

    public CustomerAdapter() {
        super(R.layout.item_customer);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerModel.DataBean.CustomerlistBean item) {
        //客户名字
        helper.setText(R.id.tv_customer_name, item.getName());
        //负责人
        helper.setText(R.id.tv_follow_up_name, item.getFollowupusername());
        //创建时间
        helper.setText(R.id.tv_create_time, item.getCreatetime());
        //最后跟进时间
        helper.setText(R.id.tv_follow_up, item.getLastfollowuptime());
    }
}
