/*
 * Binds platform commodity rows. For each item, convert loads the image through Glide into the
 * row's ImageView and writes name, price and sales count as text. The image address is treated as
 * relative and is appended to Api.getBaseUrl().
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.widget.ImageView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.PtCommodityModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义平台商品Adapter
 */

public class PtCommodityAdapter extends BaseQuickAdapter<PtCommodityModel.DataBean.CommoditylistBean, BaseViewHolder> {
    public PtCommodityAdapter() {
        super(R.layout.item_pt_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtCommodityModel.DataBean.CommoditylistBean item) {
        String imgAddress = item.getImgAddress();

        ImageView mIv = helper.getView(R.id.iv_commodity);
        // The same error drawable serves both as the placeholder while loading and as the fallback
        // when loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.rc_image_error)
                .placeholder(R.drawable.rc_image_error);

        Glide.with(mContext)
                .load(Api.getBaseUrl() + imgAddress)
                .apply(options)
                .into(mIv);

        helper.setText(R.id.tv_commodity_name, item.getName());
        // Concatenating with "" hands setText a String whatever type the getter returns.
        helper.setText(R.id.tv_commodity_price, item.getPrice() + "");
        helper.setText(R.id.tv_sell_num, item.getFakesalenum() + "");
    }
}
