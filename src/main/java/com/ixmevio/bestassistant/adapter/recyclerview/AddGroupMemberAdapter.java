/*
 * Multi-select picker for group members: rows show avatar, name, department with optional
 * position, and a tick driven by the bean's isselected flag. Tapping rl_selected flips that flag
 * on the adapter's bean, refreshes all rows, and posts "member_all_selected" over EventBus with
 * whether every member is now ticked. The owning screen reads the selection back either as a
 * comma-joined id string or as the selected bean objects themselves.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.AddGroupMemberModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGroupMemberAdapter extends BaseQuickAdapter<AddGroupMemberModel.DataBean, BaseViewHolder> {

    public AddGroupMemberAdapter() {
        super(R.layout.item_add_group_member);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddGroupMemberModel.DataBean item) {
        CircleImageView head_img = helper.getView(R.id.head_img);
        String headpic = item.getHeadpic();
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);
        // Avatar URL is the API base URL plus headpic, with the default portrait used as both
        // placeholder and error image; a null headpic is appended as the word "null".
        Glide.with(mContext)
                .load(Api.getBaseUrl() + headpic).apply(requestOptions).into(head_img);
        helper.setText(R.id.tv_name, item.getName());
        String departmentname = item.getDepartmentname();
        String position = item.getPosition();
        // A non-empty position is appended after a single space; otherwise only the department
        // name appears.
        helper.setText(R.id.tv_department_position, !TextUtils.isEmpty(position) ? departmentname + " " + position : departmentname);
        if (item.isIsselected()) {
            helper.setImageResource(R.id.iv_selected, R.drawable.selected_icon);
        } else {
            helper.setImageResource(R.id.iv_selected, R.drawable.un_selected_icon);
        }
        helper.getView(R.id.rl_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the bean by the row's current adapter position instead of the position
                // it had when bound.
                int position = helper.getAdapterPosition();
                AddGroupMemberModel.DataBean dataBean = AddGroupMemberAdapter.this.getData().get(position);
                // The new value is the inverse of the captured item's flag, which is the same bean
                // as dataBean while the row maps to it.
                dataBean.setIsselected(!item.isIsselected());
                AddGroupMemberAdapter.this.notifyDataSetChanged();

                // Posted after every toggle so a select-all control can follow the list; the value
                // is recomputed over the whole data list each time.
                EventBus.getDefault().post(new EventBusModel("member_all_selected", isAllSelected()));
            }
        });
    }

    /**
     * Returns false as soon as one member is unselected, and true for an empty list because the
     * loop never runs.
     */
    private boolean isAllSelected() {
        boolean allSelected = true;
        List<AddGroupMemberModel.DataBean> data = this.getData();
        for (AddGroupMemberModel.DataBean datum : data) {
            if (allSelected && datum.isIsselected()) {
                allSelected = true;
            } else {
                allSelected = false;
            }
            if (!allSelected) {
                break;
            }
        }
        return allSelected;
    }

    /**
     * For selected ids 5, 9 and 12 the loop builds "5,9,12," and the trim gives "5,9,12"; with
     * nothing selected the result is "".
     */
    public String getSelectedIds() {
        String ids = "";
        List<AddGroupMemberModel.DataBean> data = this.getData();
        for (AddGroupMemberModel.DataBean datum : data) {
            if (datum.isIsselected()) {
                ids = ids + datum.getId() + ",";
            }
        }
        // Only trims when something was appended, since an empty string has no trailing comma to
        // remove.
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Returns a new list holding the adapter's own bean objects in display order, so changes made
     * to them show up in the adapter's data.
     */
    public List<AddGroupMemberModel.DataBean> getSelectedMembers() {
        List<AddGroupMemberModel.DataBean> selectedMembers = new ArrayList<>();
        List<AddGroupMemberModel.DataBean> data = this.getData();
        for (AddGroupMemberModel.DataBean datum : data) {
            if (datum.isIsselected()) {
                selectedMembers.add(datum);
            }
        }
        return selectedMembers;
    }
}
