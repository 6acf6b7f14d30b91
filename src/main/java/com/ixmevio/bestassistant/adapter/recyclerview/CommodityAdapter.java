/*
 * Binds commodity rows into item_commodity, each showing the name, the category name, the status
 * name and a price line.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CommodityModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommodityAdapter extends BaseQuickAdapter<CommodityModel.DataBean.CommoditylistBean, BaseViewHolder> {

    public CommodityAdapter() {
        super(R.layout.item_commodity);
    }

    /**
     * The price line joins the sale price, "元/" and the unit; a price of 12.5 with unit "box"
     * shows "12.5元/box".
     */
    @Override
    protected void convert(BaseViewHolder helper, CommodityModel.DataBean.CommoditylistBean item) {

        //商品名称
        helper.setText(R.id.tv_name, item.getName());
        //商品售价
        helper.setText(R.id.tv_sale_price, item.getSaleprice() + "元/" + item.getUnit());
        //商品分类名字
        helper.setText(R.id.tv_type, item.getCommodityTypeName());

        //状态
        helper.setText(R.id.tv_status, item.getStatusname());
    }
}
