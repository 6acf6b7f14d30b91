/*
 * Binds purchase report rows, one per commodity. convert writes the commodity name, purchased
 * quantity, purchase amount and in-stock amount into the matching text views.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.PurchaseReportModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义采购报表Adapter
 */

public class PurchaseReportAdapter extends BaseQuickAdapter<PurchaseReportModel.DataBean.PurchaseCommoditylistBean, BaseViewHolder> {

    public PurchaseReportAdapter() {
        super(R.layout.item_purchase_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseReportModel.DataBean.PurchaseCommoditylistBean item) {
        helper.setText(R.id.tv_commodityname, item.getCommodityname());
        helper.setText(R.id.tv_commodityname, item.getCommodityname());
        // The getters' results go to setText as they are, with no units, rounding or formatting
        // added.
        helper.setText(R.id.tv_purchasenum, item.getPurchasenum());
        helper.setText(R.id.tv_purchaseamount, item.getPurchaseamount());
        helper.setText(R.id.tv_instockamount, item.getInstockamount());
    }
}
