/*
 * Binds member rows to a circular avatar and the member's name; Glide loads the avatar from the
 * server base URL plus the item's picture path.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.MemberModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectedMemberAdapter extends BaseQuickAdapter<MemberModel.DataBean.MemberlistBean, BaseViewHolder> {

    public SelectedMemberAdapter() {
        super(R.layout.item_selected_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberModel.DataBean.MemberlistBean item) {

        CircleImageView avatar = (CircleImageView) helper.getView(R.id.head_img);

        String headpic = item.getHeadpic();

        // The default portrait is shown while the image loads and also replaces it if the load
        // fails.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);

        // The head picture path is appended to the server base, so headpic must be a relative path.
        Glide.with(mContext)
                .load(Api.getBaseUrl() + headpic)
                .apply(options)
                .into(avatar);

        helper.setText(R.id.tv_name, item.getName());
    }
}
