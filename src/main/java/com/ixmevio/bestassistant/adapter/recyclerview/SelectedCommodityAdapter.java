/*
 * Binds selectable commodity rows, showing name, price with unit, type, status and a selected or
 * unselected icon taken from each item's own flag. Tapping the selection area flips that flag on
 * the item at the holder's current adapter position, redraws the list, and posts an EventBus event
 * saying whether every row is now selected. getSelectedCommoditys later turns the flagged rows
 * into SaleCommodityModel objects, so selection state lives only in the data items themselves.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.CommodityModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SaleCommodityModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectedCommodityAdapter extends BaseQuickAdapter<CommodityModel.DataBean.CommoditylistBean, BaseViewHolder> {

    public SelectedCommodityAdapter() {
        super(R.layout.item_selected_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityModel.DataBean.CommoditylistBean item) {

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_sale_price, item.getSaleprice() + "元/" + item.getUnit());
        helper.setText(R.id.tv_type, item.getCommodityTypeName());
        helper.setText(R.id.tv_status, item.getStatusname());

        if (item.isIsselected()) {
            helper.setImageResource(R.id.iv_selected, R.drawable.selected_icon);
        } else {
            helper.setImageResource(R.id.iv_selected, R.drawable.un_selected_icon);
        }

        helper.getView(R.id.rl_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                CommodityModel.DataBean.CommoditylistBean commoditylistBean = getData().get(position);
                // The new value is the negation of the bound item's flag, written onto the bean
                // looked up by the holder's current position.
                commoditylistBean.setIsselected(!item.isIsselected());
                // Redraws every row so the icon chosen in convert reflects the changed flag.
                notifyDataSetChanged();

                // Listeners receive the key "member_all_selected" with whether every row is
                // selected, so a select-all control can follow the list.
                EventBus.getDefault().post(new EventBusModel("member_all_selected", isAllSelected()));
            }
        });
    }

    /**
     * Returns true only if every item is selected, stops scanning after the first unselected one,
     * and returns true for an empty list.
     */
    private boolean isAllSelected() {
        boolean selectedAll = true;
        List<CommodityModel.DataBean.CommoditylistBean> listBeans = getData();
        for (CommodityModel.DataBean.CommoditylistBean listBean : listBeans) {

            if (!selectedAll) {
                break;
            }

            selectedAll = listBean.isIsselected() && selectedAll;

        }
        return selectedAll;
    }

    /**
     * Builds a new list in data order with one SaleCommodityModel per selected item; the list is
     * empty when nothing is selected.
     */
    public List<SaleCommodityModel> getSelectedCommoditys() {

        List<SaleCommodityModel> selectedCommoditys = new ArrayList<>();
        List<CommodityModel.DataBean.CommoditylistBean> models = getData();

        for (CommodityModel.DataBean.CommoditylistBean listBean : models) {

            if (listBean.isIsselected()) {

                SaleCommodityModel saleCommodityModel = new SaleCommodityModel();

                saleCommodityModel.setCommodityid(listBean.getCommodityid());
                saleCommodityModel.setCommodityname(listBean.getName());
                // The sale price is stored in its string form.
                saleCommodityModel.setSaleprice("" + listBean.getSaleprice());
                saleCommodityModel.setUnit(listBean.getUnit());

                selectedCommoditys.add(saleCommodityModel);
            }
        }
        return selectedCommoditys;
    }
}
