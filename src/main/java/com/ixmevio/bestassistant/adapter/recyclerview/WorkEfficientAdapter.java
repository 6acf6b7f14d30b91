/*
 * Fills one cell of the work efficiency grid from item_work_efficient, putting the item's number
 * and name into two text views.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.WorkStatisticsIndexModel;

/**
 * 工作效率表的一格: 数值和名称
 */
public class WorkEfficientAdapter extends BaseQuickAdapter<WorkStatisticsIndexModel.DataBean.WorkeffeclistBean, BaseViewHolder> {

    public WorkEfficientAdapter() {
        super(R.layout.item_work_efficient);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkStatisticsIndexModel.DataBean.WorkeffeclistBean item) {
        // No child click listeners are registered, so a cell only displays data unless the owner
        // sets an item click listener.
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_name, item.getName());
    }
}
