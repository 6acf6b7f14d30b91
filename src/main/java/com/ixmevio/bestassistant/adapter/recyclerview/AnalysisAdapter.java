/*
 * Binds customer analysis rows, showing each entry's name and its result followed by 人.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CustomerAnalysisModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AnalysisAdapter extends BaseQuickAdapter<CustomerAnalysisModel.DataBean.AnalysisBean, BaseViewHolder> {
    

    public AnalysisAdapter() {
        super(R.layout.item_analysis);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerAnalysisModel.DataBean.AnalysisBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // The result is concatenated with 人, so a result of 12 displays as "12人".
        helper.setText(R.id.tv_result,item.getResult()+"人");
    }
}
