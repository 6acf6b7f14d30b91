/*
 * Binds ten-point task templates to rows of item_ten_temp, showing a selected or unselected icon,
 * the content and the score with a 分 suffix. Selection lives in each bean's selected flag, and
 * getSelectedIds reads that flag back. The edit and delete views are registered as child clicks,
 * so the owner's child-click listener handles them.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.TenTempModel;

import java.util.List;

/**
 * 十分制任务模板: 点击行选中/取消, 编辑和删除是子控件点击
 */
public class TenTempAdapter extends BaseQuickAdapter<TenTempModel.DataBean.TentemplistBean, BaseViewHolder> {

    public TenTempAdapter() {
        super(R.layout.item_ten_temp);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenTempModel.DataBean.TentemplistBean item) {
        helper.setImageResource(R.id.iv_selected, item.isSelected() ? R.drawable.selected_icon : R.drawable.un_selected_icon);
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_fraction, item.getFraction() + "分");
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }

    /**
     * 选中的模板id, 逗号分隔
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        List<TenTempModel.DataBean.TentemplistBean> data = getData();
        for (TenTempModel.DataBean.TentemplistBean datum : data) {
            if (datum.isSelected()) {
                // The comma goes only before the second and later selected ids, so selected ids 3
                // and 7 give "3,7" and no selection gives an empty string.
                if (ids.length() > 0) ids.append(",");
                ids.append(datum.getTentempid());
            }
        }
        return ids.toString();
    }
}
