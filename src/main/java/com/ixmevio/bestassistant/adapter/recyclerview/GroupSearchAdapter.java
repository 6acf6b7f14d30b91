/*
 * Binds group search results into rows with the group avatar, name and description. The avatar can
 * be tapped separately from the rest of the row.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.GroupModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupSearchAdapter extends BaseQuickAdapter<GroupModel.DataBean, BaseViewHolder> {

    public GroupSearchAdapter() {
        super(R.layout.item_group_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupModel.DataBean item) {
        CircleImageView headImg = helper.getView(R.id.head_img);
        String groupheadpic = item.getGroupheadpic();
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);
        // The stored picture is a path relative to the server, so the base URL is put in front of
        // it before loading.
        Glide.with(mContext)
                .load(Api.getBaseUrl() + groupheadpic)
                .apply(options)
                .into(headImg);

        helper.setText(R.id.tv_group_name, item.getName());
        helper.setText(R.id.tv_group_desc, item.getDesc());
        // Registering the avatar as a child click target sends taps on it to the host's
        // child-click listener with the row position. Taps elsewhere in the row go to the item
        // click listener.
        helper.addOnClickListener(R.id.head_img);
    }
}
