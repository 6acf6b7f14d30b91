/*
 * Binds stock query rows to a commodity's name, purchase price, stock count, unit and status name,
 * copying each value straight into its text view with no formatting or placeholders.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.StockQueryModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StockQueryAdapter extends BaseQuickAdapter<StockQueryModel.DataBean.CommoditylistBean, BaseViewHolder> {

    public StockQueryAdapter() {
        super(R.layout.item_stock_query);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockQueryModel.DataBean.CommoditylistBean item) {

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_purchaseprice, item.getPurchaseprice());
        helper.setText(R.id.tv_stocknum, item.getStocknum());
        helper.setText(R.id.tv_unit, item.getUnit());
        helper.setText(R.id.tv_status_name, item.getStatusname());
    }
}
