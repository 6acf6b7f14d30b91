/*
 * Binds the goods lines of a stock-in order into rows. Each row shows the commodity name,
 * quantity, unit price and amount, with no formatting or conditions.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.InStockOrderDescModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InStockOrderCommodityAdapter extends BaseQuickAdapter<InStockOrderDescModel.DataBean.CommoditylistBean, BaseViewHolder> {

    public InStockOrderCommodityAdapter() {
        super(R.layout.item_instock_order_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, InStockOrderDescModel.DataBean.CommoditylistBean item) {
        // Each value goes straight from the item into its text view, so any formatting must
        // already be present in the data.
        helper.setText(R.id.tv_commodity_name,item.getCommodityname());
        helper.setText(R.id.tv_sale_num,item.getCommoditynum());
        helper.setText(R.id.tv_single_price,item.getCommodityprice());
        helper.setText(R.id.tv_amount,item.getCommodityamount());
    }
}
