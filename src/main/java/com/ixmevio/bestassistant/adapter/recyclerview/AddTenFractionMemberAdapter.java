/*
 * Multi-select member list for choosing members, using the item_add_site_follow_up_member row
 * layout. Each row shows avatar, name, department with optional position, and a tick from the
 * bean's selected flag. Tapping rl_selected toggles that flag, redraws all rows, and broadcasts
 * "member_all_selected" over EventBus with whether the whole list is selected. getSelectedIds and
 * getSelectedMembers read the selection back from the beans, in data order.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SelectedTenMemberModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddTenFractionMemberAdapter extends BaseQuickAdapter<SelectedTenMemberModel.DataBean, BaseViewHolder> {

    public AddTenFractionMemberAdapter() {
        super(R.layout.item_add_site_follow_up_member);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SelectedTenMemberModel.DataBean item) {
        CircleImageView head_img = helper.getView(R.id.head_img);
        String headpic = item.getHeadpic();
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);
        // The avatar is loaded from the base URL joined with headpic. The default portrait covers
        // both the loading period and a failed load, including a headpic that is null and so
        // appears as the text "null".
        Glide.with(mContext)
                .load(Api.getBaseUrl() + headpic).apply(requestOptions).into(head_img);
        helper.setText(R.id.tv_name, item.getName());
        String departmentname = item.getDepartmentname();
        String position = item.getPosition();
        // For position Leader and department Ops this shows "Ops Leader"; with no position it
        // shows "Ops".
        helper.setText(R.id.tv_department_position, !TextUtils.isEmpty(position) ? departmentname + " " + position : departmentname);
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_selected, R.drawable.selected_icon);
        } else {
            helper.setImageResource(R.id.iv_selected, R.drawable.un_selected_icon);
        }
        helper.getView(R.id.rl_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is taken when the tap happens, so inserts or removals since binding
                // don't select the wrong member.
                int position = helper.getAdapterPosition();
                SelectedTenMemberModel.DataBean dataBean = AddTenFractionMemberAdapter.this.getData().get(position);
                // Toggles the bean at that position using the captured item's current flag; they
                // are the same object while the row still shows it.
                dataBean.setSelected(!item.isSelected());
                // Rebinding every row makes each tick match its bean again after the change.
                AddTenFractionMemberAdapter.this.notifyDataSetChanged();

                // The event carries the fresh all-selected result so a listening screen can update
                // its select-all state.
                EventBus.getDefault().post(new EventBusModel("member_all_selected", isAllSelected()));
            }
        });
    }

    /**
     * Walks the members until one is unselected; [selected, selected] gives true, [selected,
     * unselected] gives false, and an empty list gives true.
     */
    private boolean isAllSelected() {
        boolean allSelected = true;
        List<SelectedTenMemberModel.DataBean> data = this.getData();
        for (SelectedTenMemberModel.DataBean datum : data) {
            if (allSelected && datum.isSelected()) {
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
     * Joins the ids of selected members with commas, e.g. ids 2 and 4 give "2,4,", trimmed to
     * "2,4"; no selection gives "".
     */
    public String getSelectedIds() {
        String ids = "";
        List<SelectedTenMemberModel.DataBean> data = this.getData();
        for (SelectedTenMemberModel.DataBean datum : data) {
            if (datum.isSelected()) {
                ids = ids + datum.getId() + ",";
            }
        }
        // The trim runs only on a non-empty string, because substring(0, -1) would throw.
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Collects references to the selected beans into a new list, keeping display order; the beans
     * themselves are shared with the adapter.
     */
    public List<SelectedTenMemberModel.DataBean> getSelectedMembers() {
        List<SelectedTenMemberModel.DataBean> selectedMembers = new ArrayList<>();
        List<SelectedTenMemberModel.DataBean> data = this.getData();
        for (SelectedTenMemberModel.DataBean datum : data) {
            if (datum.isSelected()) {
                selectedMembers.add(datum);
            }
        }
        return selectedMembers;
    }
}
