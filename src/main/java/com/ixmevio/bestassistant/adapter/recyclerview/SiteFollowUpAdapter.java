/*
 * Binds each site follow-up bean to item_site_follow_up, filling in the title, content, customer
 * name, creator and creation time as text. The delete area is registered as a child click target,
 * so the host's child-click listener receives taps on it and can ask for confirmation.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.SiteFollowUpModel;

/**
 * 现场跟进列表的适配器, 删除按钮为子控件点击
 */
public class SiteFollowUpAdapter extends BaseQuickAdapter<SiteFollowUpModel.DataBean.SitefollowuplistBean, BaseViewHolder> {

    public SiteFollowUpAdapter() {
        super(R.layout.item_site_follow_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteFollowUpModel.DataBean.SitefollowuplistBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_customer_name, item.getCustomername());
        helper.setText(R.id.tv_create_user, item.getCreateusername());
        helper.setText(R.id.tv_create_time, item.getCreatetime());
        // Without this registration, taps on rl_delete would not reach
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.rl_delete);
    }
}
