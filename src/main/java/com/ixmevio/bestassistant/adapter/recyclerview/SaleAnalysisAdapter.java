/*
 * Binds sales analysis rows, one per contract member. convert shows the name, the time value
 * followed by 次, and the result value followed by 元.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.SaleAnalysisModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义销售分析Adapter
 */

public class SaleAnalysisAdapter extends BaseQuickAdapter<SaleAnalysisModel.DataBean.ContractmemberlistBean, BaseViewHolder> {
    public SaleAnalysisAdapter() {
        super(R.layout.item_sale_analysis);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleAnalysisModel.DataBean.ContractmemberlistBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // String concatenation both converts the value and appends the suffix; for example, a time
        // of 3 shows as 3次.
        helper.setText(R.id.tv_time, item.getTime() + "次");
        helper.setText(R.id.tv_result, item.getResult() + "元");
    }
}
