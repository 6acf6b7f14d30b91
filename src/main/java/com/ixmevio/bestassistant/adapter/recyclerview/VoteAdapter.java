/*
 * Binds vote records to item_vote rows: content, end time, creator and creation time. Share and
 * delete are routed to the owner's child-click listener, and the delete icon is shown only when
 * the stored user's authtype is 1.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.model.VoteModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 投票列表Adapter; 分享和删除的点击交给持有者的子控件点击监听
 */
public class VoteAdapter extends BaseQuickAdapter<VoteModel.DataBean.VotelistBean, BaseViewHolder> {

    public VoteAdapter() {
        super(R.layout.item_vote);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteModel.DataBean.VotelistBean item) {
        //管理员才可删除
        UserModel user = SPUtil.getUser();
        // With no stored user the delete icon's visibility is left as the layout or a reused row
        // last set it.
        if (user != null) {
            helper.getView(R.id.iv_delete).setVisibility(user.getData().getAuthtype() == 1 ? View.VISIBLE : View.GONE);
        }
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_end_time, item.getEndtime());
        helper.setText(R.id.tv_create_username, item.getCreateusername());
        helper.setText(R.id.tv_create_time, item.getCreatetime());

        helper.addOnClickListener(R.id.tv_share_vote);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
