/*
 * Binds commodity categories into item_commodity_type rows, each with a name and description. Each
 * row also has an operate block whose visibility follows the stored user's CRM flag.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CommodityTypeModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommodityTypeAdapter extends BaseQuickAdapter<CommodityTypeModel.DataBean.CommodityTypelistBean, BaseViewHolder> {

    public CommodityTypeAdapter() {
        super(R.layout.item_commodity_type);
    }

    /**
     * Edit and delete are registered as child clicks on every bind, so the host's child-click
     * listener receives them with the row position. While the block is GONE, those views cannot be
     * clicked.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommodityTypeModel.DataBean.CommodityTypelistBean item) {


        UserModel user = SPUtil.getUser();
        LinearLayout rlOperate = helper.getView(R.id.ll_operate);
        if (user != null) {
            //crm模块
            boolean crm = user.getData().isCrm();
            // CRM users see the operate block; for others it is set GONE.
            if (crm) {
                //显示操作按钮
                rlOperate.setVisibility(View.VISIBLE);
            } else {
                //隐藏操作按钮
                rlOperate.setVisibility(View.GONE);
            }
        }

        //商品分类名字
        helper.setText(R.id.tv_commodity_type, item.getName());
        //商品分类描述
        helper.setText(R.id.tv_commodity_type_desc, item.getDesc());

        //修改商品分类
        helper.addOnClickListener(R.id.tv_edit_type);
        //删除商品分类
        helper.addOnClickListener(R.id.tv_delete_type);
    }
}
