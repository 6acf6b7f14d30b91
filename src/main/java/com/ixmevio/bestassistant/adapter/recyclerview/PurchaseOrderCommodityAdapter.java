/*
 * Binds the commodity lines of a purchase order. convert copies name, quantity, purchase unit
 * price and line amount into the row's text views. It uses the same view ids as the sale-order
 * commodity rows.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.PurchaseOrderDescModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义采购单商品Adapter
 */

public class PurchaseOrderCommodityAdapter extends BaseQuickAdapter<PurchaseOrderDescModel.DataBean.PurchaseCommoditylistBean, BaseViewHolder> {
    public PurchaseOrderCommodityAdapter() {
        super(R.layout.item_purchase_order_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseOrderDescModel.DataBean.PurchaseCommoditylistBean item) {
        helper.setText(R.id.tv_commodity_name, item.getCommodityname());
        String commoditynum = item.getCommoditynum();
        helper.setText(R.id.tv_sale_num, commoditynum);
        // The value shown here is the purchase price, even though the view id is the generic
        // tv_single_price.
        helper.setText(R.id.tv_single_price, item.getCommoditypurchaseprice());
        helper.setText(R.id.tv_amount, item.getCommodityamount());
    }
}
