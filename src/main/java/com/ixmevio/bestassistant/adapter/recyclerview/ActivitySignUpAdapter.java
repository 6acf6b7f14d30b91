/*
 * Binds activity sign-up entries to item_activity_sign_up rows, showing name, phone, creation time
 * and an optional description. Tapping the phone number dials it through
 * `CommentUtil.callPhoneTel`.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.ActivityDescModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActivitySignUpAdapter extends BaseQuickAdapter<ActivityDescModel.DataBean.ActivitysignuplistBean, BaseViewHolder> {

    public ActivitySignUpAdapter() {
        super(R.layout.item_activity_sign_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityDescModel.DataBean.ActivitysignuplistBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_create_date, item.getCreatetime());

        String desc = item.getDesc();
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // Both branches set visibility, so a recycled row whose previous entry had a description
        // is hidden again when the current one has none. An empty or null description hides the
        // view.
        if(!TextUtils.isEmpty(desc)){
            tv_desc.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_desc, item.getDesc());
        }else{
            tv_desc.setVisibility(View.GONE);
        }


        // The listener is replaced on every bind and captures the current item, so a recycled row
        // dials the number it now shows.
        helper.getView(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentUtil.callPhoneTel(mContext,item.getPhone());
            }
        });
    }
}
