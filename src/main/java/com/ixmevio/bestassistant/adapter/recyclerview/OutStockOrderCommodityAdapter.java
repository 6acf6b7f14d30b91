/*
 * Binds outbound-order commodity rows. The base adapter inflates the layout given to the
 * constructor and calls convert for each bound row. convert copies name, quantity, unit price and
 * amount into four text views.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.OutStockOrderDescModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义出库单商品Adapter
 */

public class OutStockOrderCommodityAdapter extends BaseQuickAdapter<OutStockOrderDescModel.DataBean.CommoditylistBean, BaseViewHolder> {
    public OutStockOrderCommodityAdapter() {
        super(R.layout.item_outstock_order_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutStockOrderDescModel.DataBean.CommoditylistBean item) {
        // The getters' values go to setText unchanged, with no units or number formatting added.
        helper.setText(R.id.tv_commodity_name, item.getCommodityname());
        helper.setText(R.id.tv_sale_num, item.getCommoditynum());
        helper.setText(R.id.tv_single_price, item.getCommodityprice());
        helper.setText(R.id.tv_amount, item.getCommodityamount());
    }
}
