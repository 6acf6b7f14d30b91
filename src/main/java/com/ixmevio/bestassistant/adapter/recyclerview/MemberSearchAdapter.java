/*
 * Binds member search results into rows with avatar, name and a department-and-position line. Only
 * the avatar is registered as a separate click target. Avatars load from the base URL joined with
 * each member's relative picture path.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.MemberModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberSearchAdapter extends BaseQuickAdapter<MemberModel.DataBean.MemberlistBean, BaseViewHolder> {

    public MemberSearchAdapter() {
        super(R.layout.item_member_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberModel.DataBean.MemberlistBean item) {
        CircleImageView headImg = helper.getView(R.id.head_img);
        String headPic = item.getHeadpic();
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);
        Glide.with(mContext)
                .load(Api.getBaseUrl() + headPic)
                .apply(options)
                .into(headImg);
        helper.setText(R.id.tv_name, item.getName());
        // The position is appended after a space only when non-empty. "Sales" and "Lead" become
        // "Sales Lead", and "Sales" with no position stays "Sales".
        String departmentname = item.getDepartmentname();
        String position = item.getPosition();
        if (!TextUtils.isEmpty(position)) {
            helper.setText(R.id.tv_department_position, departmentname + " " + position);
        } else {
            helper.setText(R.id.tv_department_position, departmentname);
        }

        // Taps on the avatar reach the host's child click listener with the row position.
        helper.addOnClickListener(R.id.head_img);
    }
}
