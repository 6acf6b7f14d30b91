/*
 * Shows departments as expandable groups: each group has a header with the department name and an
 * arrow, no footer, and member rows only while expanded. The expanded state lives in each
 * department bean rather than in the adapter. getChildrenCount, the header arrow and the
 * expand/collapse methods all read or write that same flag on the shared list. Expanding or
 * collapsing sets the flag first and then notifies the grouped adapter, which recounts the
 * children. Tapping a member's avatar opens MemberInfoActivity with that member's id.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.activity.MemberInfoActivity;
import com.ixmevio.bestassistant.model.DepartMemberModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DepartMemberAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The list is held by reference, so changes the caller makes to it or to its beans are seen on
     * the next refresh.
     */
    private List<DepartMemberModel.DataBean.MemberdepartlistBean> departMembers;

    public DepartMemberAdapter(Context context, List<DepartMemberModel.DataBean.MemberdepartlistBean> departMembers) {
        super(context);
        this.departMembers = departMembers;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, which keeps the view empty until data is supplied.
        return departMembers == null ? 0 : departMembers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //依据是否展开来判断child条目的数量
        if (!isExpand(groupPosition)) {
            // Collapsed groups report zero children, so only their header is laid out. A null
            // member list also counts as zero.
            return 0;
        } else {
            List<DepartMemberModel.DataBean.MemberdepartlistBean.MemberlistBean> memberlist =
                    departMembers.get(groupPosition).getMemberlist();
            return memberlist != null ? memberlist.size() : 0;
        }
    }

    /**
     * Every group gets a header row.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        //需要赋值header条目
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        //不需要赋值footer条目
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        //部门头部条目
        return R.layout.item_friend_head;
    }

    /**
     * Returns 0 because hasFooter is false for every group.
     */
    @Override
    public int getFooterLayout(int viewType) {
        //不需要自定义footer
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        //成员条目
        return R.layout.item_friends_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        DepartMemberModel.DataBean.MemberdepartlistBean departMemberBeans = departMembers.get(groupPosition);
        holder.setText(R.id.tv_depart_name, departMemberBeans.getName());
        ImageView ivIcon = holder.get(R.id.iv_group_icon);
        //根据是否展开，改变展开箭头
        if (departMemberBeans.isExpand()) {
            // The arrow is turned 90 degrees when the bean is expanded and back to 0 when
            // collapsed, so each header rebind matches the flag.
            ivIcon.setRotation(90);
        } else {
            ivIcon.setRotation(0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    /**
     * Child positions index straight into the group's member list. This holds because
     * getChildrenCount returned that list's size for expanded groups.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        //获取集合中的MemberlistBean
        DepartMemberModel.DataBean.MemberdepartlistBean.MemberlistBean memberlistBean =
                departMembers.get(groupPosition).getMemberlist().get(childPosition);

        //头像
        CircleImageView ivHead = holder.get(R.id.head_img);
        //获取图片路径
        String headUrl = memberlistBean.getHeadpic();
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
        holder.setText(R.id.tv_member_name, memberlistBean.getName());
        //创建部门名字和职位
        String departmentname = memberlistBean.getDepartmentname();
        String position = memberlistBean.getPosition();
        if (!TextUtils.isEmpty(position)) {
            holder.setText(R.id.tv_department_position, departmentname + " " + position);
        } else {
            holder.setText(R.id.tv_department_position, departmentname);
        }

        //点击头像事件
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转成员信息界面
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                //传递id
                intent.putExtra("id", memberlistBean.getId() + "");
                // The id is passed as a string extra under "id"; appending "" converts whatever
                // type getId returns. Each bind sets a new listener that replaces the old one, so
                // a tap opens the member the row currently shows.
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 是否展开条目
     */
    public boolean isExpand(int groupPosition) {
        //获取header对应数据的索引值，判断对应的值是否展开状态值
        return departMembers.get(groupPosition).isExpand();
    }

    /**
     * 展开条目
     */
    public void expandGroup(int groupPosition) {
        // Defaults to no animation, which refreshes the whole list.
        expandGroup(groupPosition, false);
    }

    /**
     * 展开条目
     */
    public void expandGroup(int groupPosition, boolean animate) {
        //1.修改数据源状态
        departMembers.get(groupPosition).setExpand(true);
        // The flag is set before notifying because the grouped adapter asks getChildrenCount
        // again. With animate, it inserts only this group's children; otherwise everything is
        // refreshed.
        if (animate) {
            //2.更新指定条目的数据
            notifyChildrenInserted(groupPosition);
        } else {
            //2.更新全部数据
            notifyDataChanged();
        }
    }

    /**
     * 收起条目
     */
    public void collapseGroup(int groupPosition) {
        // Defaults to no animation and a full refresh.
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起条目
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        //1.修改数据源状态
        departMembers.get(groupPosition).setExpand(false);
        // Clearing the flag first makes getChildrenCount return 0. With animate, only this group's
        // children are removed; otherwise the full list is refreshed.
        if (animate) {
            //2.更新指定条目的数据
            notifyChildrenRemoved(groupPosition);
        } else {
            //2.更新全部数据
            notifyDataChanged();
        }
    }
}
