/*
 * Binds history rows to a creation time, user name and summed score, and shows the name column
 * only when the stored user has the isIsstoremanager flag.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.TenFractionHistoryModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TenFractionHistoryAdapter extends BaseQuickAdapter<TenFractionHistoryModel.DataBean.TenFractionTasksBean, BaseViewHolder> {

    public TenFractionHistoryAdapter() {
        super(R.layout.item_ten_fraction_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenFractionHistoryModel.DataBean.TenFractionTasksBean item) {

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        UserModel userModel = SPUtil.getUser();
        // With no stored user the name column keeps its previous visibility, though its text is
        // still set.
        if (userModel != null) {
            // The name column is shown to store managers, who see every member's records.
            if (userModel.getData().isIsstoremanager()) {
                tvName.setVisibility(View.VISIBLE);
            } else {
                tvName.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_date, item.getCreatetime());
        helper.setText(R.id.tv_name, item.getUsername());
        // Concatenation turns the summed score into text, so setText receives a string.
        helper.setText(R.id.tv_fraction, "" + item.getSumfraction());
    }
}
