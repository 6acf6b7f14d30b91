/*
 * Binds one follow-up reminder row: the remind time, title, content, customer, the person to
 * remind, the creator and the creation time. It also colors the status label by status code.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.graphics.Color;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.FollowupRemindModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FollowUpRemindAdapter extends BaseQuickAdapter<FollowupRemindModel.DataBean.FollowremindlistBean,BaseViewHolder> {
    public FollowUpRemindAdapter() {
        super(R.layout.item_follow_up_remind);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowupRemindModel.DataBean.FollowremindlistBean item) {
        helper.setText(R.id.tv_date,item.getRemindtime());
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_customer_name,item.getCustomername());
        helper.setText(R.id.tv_remind_person,item.getRemindusername());
        helper.setText(R.id.tv_create_person,item.getCreateusername());
        helper.setText(R.id.tv_create_time,item.getCreatetime());


        helper.setText(R.id.tv_status,item.getStatusname());
        // Status "1" gets the first color. Any other value, including null, gets the second,
        // because equals on the literal does not match null.
        if ("1".equals(item.getStatus())) {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#50ba3e"));
        } else {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#f5c932"));
        }
        // Registers the delete view so its taps reach the host's item child click listener.
        helper.addOnClickListener(R.id.follow_delete);
    }
}
