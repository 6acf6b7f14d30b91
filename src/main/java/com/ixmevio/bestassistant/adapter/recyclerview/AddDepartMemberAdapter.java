/*
 * Multi-select member picker: each row shows an avatar, name, department with optional position,
 * and a tick that reflects the member's selected flag. Tapping rl_selected flips that flag on the
 * bean in the adapter's data and redraws every row. It then posts an EventBus
 * "member_all_selected" event whose value says whether every member is now selected. Selection
 * lives only on the beans, and getSelectedIds reads it back as a comma-separated id string.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.MemberModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddDepartMemberAdapter extends BaseQuickAdapter<MemberModel.DataBean.MemberlistBean, BaseViewHolder> {

    public AddDepartMemberAdapter() {
        super(R.layout.item_add_member);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MemberModel.DataBean.MemberlistBean item) {
        CircleImageView head_img = helper.getView(R.id.head_img);
        String headpic = item.getHeadpic();
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);
        // The URL is the API base URL followed by headpic; a null headpic concatenates as the text
        // "null". The default portrait shows while loading and when loading fails.
        Glide.with(mContext)
                .load(Api.getBaseUrl() + headpic).apply(requestOptions).into(head_img);
        helper.setText(R.id.tv_name, item.getName());
        String departmentname = item.getDepartmentname();
        String position = item.getPosition();
        // With department Sales and position Manager the line reads "Sales Manager"; an empty or
        // null position shows the department alone.
        helper.setText(R.id.tv_department_position, !TextUtils.isEmpty(position) ? departmentname + " " + position : departmentname);
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_selected, R.drawable.selected_icon);
        } else {
            helper.setImageResource(R.id.iv_selected, R.drawable.un_selected_icon);
        }
        helper.getView(R.id.rl_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time because rows may have moved since this bind.
                int position = helper.getAdapterPosition();
                MemberModel.DataBean.MemberlistBean memberlistBean = AddDepartMemberAdapter.this.getData().get(position);
                // Flips the flag using the captured item's current value; both refer to the same
                // bean while the row still shows it.
                memberlistBean.setSelected(!item.isSelected());
                // A full refresh rebinds every row, so all ticks are redrawn from the beans.
                AddDepartMemberAdapter.this.notifyDataSetChanged();
                EventBus.getDefault().post(new EventBusModel("member_all_selected", isAllSelected()));
            }
        });
    }

    /**
     * Starts true and stops at the first unselected member, so [selected, unselected, selected]
     * gives false after two checks. An empty list gives true.
     */
    private boolean isAllSelected() {
        boolean allSelected = true;
        List<MemberModel.DataBean.MemberlistBean> data = this.getData();
        for (MemberModel.DataBean.MemberlistBean datum : data) {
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
     * Selected ids 3 and 7 build "3,7," and the trailing comma is cut to "3,7". No selection
     * returns an empty string.
     */
    public String getSelectedIds() {
        String ids = "";
        List<MemberModel.DataBean.MemberlistBean> data = this.getData();
        for (MemberModel.DataBean.MemberlistBean datum : data) {
            if (datum.isSelected()) {
                ids = ids + datum.getId() + ",";
            }
        }
        // The guard keeps substring from being called with -1 on an empty result.
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }
}
