/*
 * Binds history rows to a creation time and user name, and shows the name column only when the
 * stored user has the isLookshopclear flag.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.ShopClearHistoryModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopClearHistoryAdapter extends BaseQuickAdapter<ShopClearHistoryModel.DataBean.TenFractionShoplistBean, BaseViewHolder> {

    public ShopClearHistoryAdapter() {
        super(R.layout.item_shop_clear_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClearHistoryModel.DataBean.TenFractionShoplistBean item) {

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        UserModel userModel = SPUtil.getUser();
        // With no stored user the name keeps its previous visibility; its text is still set below
        // in either case.
        if (userModel != null) {
            if (userModel.getData().isLookshopclear()) {
                tvName.setVisibility(View.VISIBLE);
            } else {
                tvName.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_date, item.getCreatetime());
        helper.setText(R.id.tv_name, item.getUsername());
    }
}
