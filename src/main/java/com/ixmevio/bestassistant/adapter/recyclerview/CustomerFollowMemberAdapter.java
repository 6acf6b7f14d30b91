/*
 * Binds members into item_customer_follow_member rows, each with a Glide-loaded avatar, the name
 * and a department-and-position line. Edit-position and delete-member buttons are registered as
 * child clicks for the host to handle.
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

public class CustomerFollowMemberAdapter extends BaseQuickAdapter<MemberModel.DataBean.MemberlistBean, BaseViewHolder> {


    public CustomerFollowMemberAdapter() {
        super(R.layout.item_customer_follow_member);
    }

    /**
     * The avatar URL is the base URL with the stored head path appended. The default portrait
     * shows while loading and when the load fails.
     */
    @Override
    protected void convert(BaseViewHolder helper, MemberModel.DataBean.MemberlistBean item) {

        //头像
        CircleImageView ivHead = helper.getView(R.id.head_img);
        //获取图片路径
        String headUrl = item.getHeadpic();
        //创建请求参数
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);
        //加载图片
        Glide.with(mContext)
                .load(Api.getBaseUrl() + headUrl)
                .apply(options)
                .into(ivHead);

        //名字
        helper.setText(R.id.tv_name, item.getName());
        //创建部门名字和职位
        String departmentname = item.getDepartmentname();
        String position = item.getPosition();
        // With a position, the line reads department, a space, then position, e.g. "Sales Lead".
        // With an empty position, only the department name is shown.
        if (!TextUtils.isEmpty(position)) {
            helper.setText(R.id.tv_department_position, departmentname + " " + position);
        } else {
            helper.setText(R.id.tv_department_position, departmentname);
        }

        //修改职位
        helper.addOnClickListener(R.id.tv_edit_position);
        //删除部门成员
        helper.addOnClickListener(R.id.tv_delete_member_depart);
    }
}
