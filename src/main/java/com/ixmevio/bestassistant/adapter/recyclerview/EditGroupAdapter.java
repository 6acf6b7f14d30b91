/*
 * Binds each group row: loads the group's avatar from the server base URL plus its stored relative
 * path, and shows the name and description. Taps on the edit and delete buttons are forwarded to
 * the host as child clicks.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.GroupModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditGroupAdapter extends BaseQuickAdapter<GroupModel.DataBean,BaseViewHolder> {

    public EditGroupAdapter() {
        super(R.layout.item_eidt_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupModel.DataBean item) {
        CircleImageView headImg = helper.getView(R.id.head_img);
        String groupheadpic = item.getGroupheadpic();
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);
        // The default portrait is shown while the image loads and again if the load fails.
        Glide.with(mContext).load(Api.getBaseUrl() + groupheadpic).apply(options).into(headImg);

        helper.setText(R.id.tv_group_name,item.getName());
        String desc = item.getDesc();
        // A null or empty description shows the fixed no-description text instead.
        if (!TextUtils.isEmpty(desc)) {
            helper.setText(R.id.tv_group_desc,desc);
        } else {
            helper.setText(R.id.tv_group_desc,"暂无群组简介");
        }

        // These calls only register the ids; the host handles the taps through the adapter's item
        // child click listener.
        helper.addOnClickListener(R.id.tv_edit_group);
        helper.addOnClickListener(R.id.tv_delete_group);
    }
}
