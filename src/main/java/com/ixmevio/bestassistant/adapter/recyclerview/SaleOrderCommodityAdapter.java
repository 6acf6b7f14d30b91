/*
 * Binds the commodity lines of a sale order. convert writes name, quantity, sale unit price and
 * line amount into four text views. It uses the same view ids as the purchase-order commodity rows
 * but reads the sale price.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.SaleOrderDescModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义销售单商品Adapter
 */

public class SaleOrderCommodityAdapter extends BaseQuickAdapter<SaleOrderDescModel.DataBean.SaleCommoditylistBean, BaseViewHolder> {

    public SaleOrderCommodityAdapter() {
        super(R.layout.item_sale_order_commodity);
    }


    @Override
    protected void convert(BaseViewHolder helper, SaleOrderDescModel.DataBean.SaleCommoditylistBean item) {
        helper.setText(R.id.tv_commodity_name, item.getCommodityname());
        String commoditynum = item.getCommoditynum();
        helper.setText(R.id.tv_sale_num, commoditynum);
        // The per-unit sale price goes here, while the line total goes into tv_amount.
        helper.setText(R.id.tv_single_price, item.getCommoditysaleprice());
        helper.setText(R.id.tv_amount, item.getCommodityamount());
    }


}
