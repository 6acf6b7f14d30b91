/*
 * Binds sales ranking rows. Each item's head picture is loaded by Glide into a circular image
 * view, and its name and result are written as text. The picture URL is Api.getBaseUrl() followed
 * by the item's headpic value.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.SaleRankModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 自定义销售排行Adapter
 */

public class SaleRankAdapter extends BaseQuickAdapter<SaleRankModel.DataBean, BaseViewHolder> {
    public SaleRankAdapter() {
        super(R.layout.item_sale_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleRankModel.DataBean item) {
        CircleImageView mImg = (CircleImageView) helper.getView(R.id.head_img);

        String headpic = item.getHeadpic();
        // The default portrait serves as the placeholder while loading and as the fallback on
        // failure, so a missing or broken picture still shows an avatar.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_user_portrait)
                .placeholder(R.drawable.default_user_portrait);

        Glide.with(mContext)
                .load(Api.getBaseUrl() + headpic)
                .apply(options)
                .into(mImg);

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_result, item.getResult());
    }
}
