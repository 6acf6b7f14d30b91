/*
 * Binds join requests into rows with name and phone. The status and handler views depend on the
 * request status. Pending requests show agree and refuse buttons, and handled requests show their
 * outcome and who handled them.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.NewMemberModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewMemberAdapter extends BaseQuickAdapter<NewMemberModel.DataBean.MemberlistBean, BaseViewHolder> {

    public NewMemberAdapter() {
        super(R.layout.item_new_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMemberModel.DataBean.MemberlistBean item) {
        int status = item.getStatus();
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());

        LinearLayout llOperate = helper.getView(R.id.ll_operate);
        // Status 0 hides the status label and shows the buttons. Statuses 1 and 2 show a fixed
        // label and the handler's name and hide the buttons. Any other status sets none of these
        // views, so the recycled row keeps its previous state.
        switch (status) {
            case 0:
                // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a hidden
                // status label still keeps its space in the layout.
                helper.setVisible(R.id.tv_status, false);
                llOperate.setVisibility(View.VISIBLE);

                helper.setVisible(R.id.tv_handleuser, true);
                // A pending request has no handler yet, so a fixed "none" text is shown instead of
                // a name.
                helper.setText(R.id.tv_handleuser, "处理人:无");
                break;
            case 1: //已同意
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "已同意");
                llOperate.setVisibility(View.GONE);

                helper.setVisible(R.id.tv_handleuser, true);
                helper.setText(R.id.tv_handleuser, "处理人:" + item.getHandleusername());
                break;
            case 2: //已拒绝
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "已拒绝");
                llOperate.setVisibility(View.GONE);

                helper.setVisible(R.id.tv_handleuser, true);
                helper.setText(R.id.tv_handleuser, "处理人:" + item.getHandleusername());
                break;
        }

        // Clicks on both buttons go to the host's child click listener with the row position.
        helper.addOnClickListener(R.id.tv_agree_join);
        helper.addOnClickListener(R.id.tv_refuse_join);
    }
}
