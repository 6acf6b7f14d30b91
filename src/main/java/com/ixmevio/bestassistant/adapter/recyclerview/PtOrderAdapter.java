/*
 * Binds platform order rows. Each row shows order code, commodity name, and status text colored by
 * status. A commodity picture is loaded by Glide from Api.getBaseUrl() plus the item's path. Four
 * numeric fields are turned into text.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.graphics.Color;
import android.widget.ImageView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.PtOrderModel;
import com.ixmevio.bestassistant.utils.http.Api;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义平台订单Adapter
 */

public class PtOrderAdapter extends BaseQuickAdapter<PtOrderModel.DataBean.OrderlistBean, BaseViewHolder> {

    public PtOrderAdapter() {
        super(R.layout.item_pt_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtOrderModel.DataBean.OrderlistBean item) {
        helper.setText(R.id.tv_order_code, item.getOrdercode());

        // Status 0 gets its own color; every other status value, whatever it is, takes the else
        // color.
        if (item.getStatus() == 0) {//待付款
            helper.setTextColor(R.id.tv_status, Color.parseColor("#f5c932"));
        } else {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#50ba3e"));
        }
        helper.setText(R.id.tv_name, item.getCommodityname());
        // The text is set after the color; the two calls touch different properties of the view,
        // so their order has no effect.
        helper.setText(R.id.tv_status, item.getStatusname());

        String commoditypic = item.getCommoditypic();
        ImageView mIv = helper.getView(R.id.iv_img);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.rc_image_error)
                .placeholder(R.drawable.rc_image_error);

        Glide.with(mContext)
                .load(Api.getBaseUrl() + commoditypic)
                .apply(options)
                .into(mIv);

        // Each value is concatenated with "" so that setText receives a String rather than a raw
        // number.
        helper.setText(R.id.tv_price, item.getCommodityamount() + "");
        helper.setText(R.id.tv_amount, item.getAmount()+"");
        helper.setText(R.id.tv_num, item.getCommoditynum() + "");
        helper.setText(R.id.tv_freight, item.getFreight() + "");
    }
}
