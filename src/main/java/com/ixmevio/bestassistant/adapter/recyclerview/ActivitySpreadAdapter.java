/*
 * Renders activity promotion entries with title, description, address, organizer, start, end and
 * creation times. A delete icon is shown only when the stored user's authtype is 1. Taps on the
 * share text and the delete icon are not handled here; they are registered as child clicks for
 * whoever sets the adapter's item-child click listener.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.ActivitySpreadModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActivitySpreadAdapter extends BaseQuickAdapter<ActivitySpreadModel.DataBean.ActivitylistBean, BaseViewHolder> {


    public ActivitySpreadAdapter() {
        super(R.layout.item_activity_spread);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivitySpreadModel.DataBean.ActivitylistBean item) {

        // The stored user is read again on every row bind rather than once per adapter.
        UserModel user = SPUtil.getUser();
        // With no stored user the icon's visibility is left untouched, keeping whatever the layout
        // or the row's previous binding set.
        if (user != null) {
            UserModel.DataBean data = user.getData();
            ImageView iv_delete = helper.getView(R.id.iv_delete);
            if (data.getAuthtype() == 1) {
                iv_delete.setVisibility(View.VISIBLE);
            } else {
                iv_delete.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_activity_desc, item.getDesc());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_organizer, item.getOrganizer());
        helper.setText(R.id.tv_start_time, item.getStarttime());
        helper.setText(R.id.tv_end_time, item.getEndtime());
        helper.setText(R.id.tv_create_time, item.getCreatetime());

        // `addOnClickListener` routes these taps to the adapter's OnItemChildClickListener, which
        // the owning screen supplies.
        helper.addOnClickListener(R.id.tv_share_activity);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
