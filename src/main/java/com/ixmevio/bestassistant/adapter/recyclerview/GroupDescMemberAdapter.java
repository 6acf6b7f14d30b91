/*
 * Binds group member entries into list rows that each show a round avatar and a name. Each row's
 * avatar is loaded from the server base URL joined with the member's relative picture path.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.AddGroupMemberModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupDescMemberAdapter extends BaseQuickAdapter<AddGroupMemberModel.DataBean, BaseViewHolder> {

    public GroupDescMemberAdapter() {
        super(R.layout.item_group_desc_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGroupMemberModel.DataBean item) {
        CircleImageView headImg = helper.getView(R.id.head_img);
        String headPic = item.getHeadpic();
        // The same default portrait is shown while the image loads and again if the load fails, so
        // the avatar never stays blank.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);
        Glide.with(mContext)
                .load(Api.getBaseUrl() + headPic)
                .apply(options)
                .into(headImg);

        helper.setText(R.id.tv_name, item.getName());
    }
}
