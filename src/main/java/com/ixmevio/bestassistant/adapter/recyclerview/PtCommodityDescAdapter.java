/*
 * Shows the detail images of a platform commodity, one image per row. convert joins the item's
 * address to Api.getBaseUrl() and has Glide load the result into the row's ImageView. The error
 * drawable is shown while loading and also on failure.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.widget.ImageView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.PtCommodityDescModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义平台商品详情Adapter
 */

public class PtCommodityDescAdapter extends BaseQuickAdapter<PtCommodityDescModel.DataBean.DescimgsBean, BaseViewHolder> {
    public PtCommodityDescAdapter() {
        super(R.layout.item_pt_commodity_desc);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtCommodityDescModel.DataBean.DescimgsBean item) {
        ImageView mIv = helper.getView(R.id.iv_desc);
        String address = item.getAddress();
        RequestOptions options = new RequestOptions()
                .error(R.drawable.rc_image_error)
                .placeholder(R.drawable.rc_image_error);

        // Glide.with(mContext) ties the request to that context's lifecycle, and into() on a
        // recycled ImageView replaces any request still pending for it.
        Glide.with(mContext)
                .load(Api.getBaseUrl() + address)
                .apply(options)
                .into(mIv);
    }
}
