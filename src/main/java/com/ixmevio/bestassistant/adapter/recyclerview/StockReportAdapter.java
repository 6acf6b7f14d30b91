/*
 * Binds stock report rows to a commodity's name and its opening, incoming, outgoing and current
 * stock counts.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.StockReportModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StockReportAdapter extends BaseQuickAdapter<StockReportModel.DataBean.CommoditylistBean, BaseViewHolder> {

    public StockReportAdapter() {
        super(R.layout.item_stock_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockReportModel.DataBean.CommoditylistBean item) {

        helper.setText(R.id.tv_name, item.getName());
        // Concatenating with "" turns each count into text, so setText receives a string to
        // display.
        helper.setText(R.id.tv_originnum, "" + item.getOriginnum());
        helper.setText(R.id.tv_instocknum, "" + item.getInstocknum());
        helper.setText(R.id.tv_outstocknum, "" + item.getOutstocknum());
        helper.setText(R.id.tv_stocknum, "" + item.getStocknum());
    }
}
