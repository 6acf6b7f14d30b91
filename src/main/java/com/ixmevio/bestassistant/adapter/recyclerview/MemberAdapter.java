/*
 * Binds department members into rows with avatar, name and a combined department-and-position
 * line. Each row also exposes edit-position and remove buttons to the host. The avatar comes from
 * the base URL plus the member's relative picture path.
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

public class MemberAdapter extends BaseQuickAdapter<MemberModel.DataBean.MemberlistBean, BaseViewHolder> {

    public MemberAdapter() {
        super(R.layout.item_member);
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
        String departmentname = item.getDepartmentname();
        String position = item.getPosition();
        // A non-empty position is appended after a space. For example, department "Sales" with
        // position "Lead" gives "Sales Lead". An empty position shows the department alone.
        if (!TextUtils.isEmpty(position)) {
            helper.setText(R.id.tv_department_position, departmentname + " " + position);
        } else {
            helper.setText(R.id.tv_department_position, departmentname);
        }

        // The host tells the two actions apart by view id in its child click listener.
        helper.addOnClickListener(R.id.tv_edit_position);
        helper.addOnClickListener(R.id.tv_delete_member_depart);
    }
}
