/*
 * Binds commodity analysis rows into item_commodity_analysis, one per commodity, each with its
 * name, a count and a total.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CommodityAnalysisModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommodityAnalysisAdapter extends BaseQuickAdapter<CommodityAnalysisModel.DataBean.CommoditylistBean, BaseViewHolder> {


    public CommodityAnalysisAdapter() {
        super(R.layout.item_commodity_analysis);
    }

    /**
     * The count gets the "个" suffix and the total gets the "元" suffix, so a time of 3 and a result
     * of 45.5 show "3个" and "45.5元".
     */
    @Override
    protected void convert(BaseViewHolder helper, CommodityAnalysisModel.DataBean.CommoditylistBean item) {

        //商品名称
        helper.setText(R.id.tv_name, item.getName());
        //出现次数
        helper.setText(R.id.tv_time, item.getTime() + "个");
        //合计金额
        helper.setText(R.id.tv_result, item.getResult() + "元");
    }
}
