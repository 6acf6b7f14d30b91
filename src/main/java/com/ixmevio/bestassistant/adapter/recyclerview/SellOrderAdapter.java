/*
 * Binds sale order rows to amount, customer, sale time, order code, owner and status, and colors
 * the status text by its numeric code. The agree/refuse bar is shown only when the stored user has
 * the isCrm flag and the order has no checking user id. Taps on the bar's two buttons are routed
 * through the adapter's child click listener.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.SaleOrderModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SellOrderAdapter extends BaseQuickAdapter<SaleOrderModel.DataBean.SaleOrderlistBean, BaseViewHolder> {

    public SellOrderAdapter() {
        super(R.layout.item_sell_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOrderModel.DataBean.SaleOrderlistBean item) {

        UserModel userModel = SPUtil.getUser();
        // With no stored user the bar keeps whatever visibility it already had.
        if (userModel != null) {
            UserModel.DataBean userData = userModel.getData();

            LinearLayout llOperate = (LinearLayout) helper.getView(R.id.ll_operate);
            if (userData.isCrm()) {

                // A non-empty checking user id hides the bar; a null or empty one shows it.
                if (!TextUtils.isEmpty(item.getCheckuserid())) {
                    llOperate.setVisibility(View.GONE);
                } else {
                    llOperate.setVisibility(View.VISIBLE);
                }
            } else {
                llOperate.setVisibility(View.GONE);
            }
        }

        // Prefixes the amount with the ¥ sign.
        helper.setText(R.id.tv_amount, "\u00A5" + item.getAmount());
        helper.setText(R.id.tv_customer_name, item.getCustomername());
        helper.setText(R.id.tv_date, item.getSaletime());
        helper.setText(R.id.tv_order_code, item.getOrdercode());
        helper.setText(R.id.tv_belong_person, item.getBelongusername());
        helper.setText(R.id.tv_status, item.getStatusname());

        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);

        // Codes 0 to 4 each map to a color; any other code sets no color, so a reused view keeps
        // its previous one.
        int status = item.getStatus();
        switch (status) {
            case 0:
                helper.setTextColor(R.id.tv_status, Color.parseColor("#f5c932"));
                break;
            case 1:
                helper.setTextColor(R.id.tv_status, Color.parseColor("#666666"));
                break;
            case 2:
                helper.setTextColor(R.id.tv_status, Color.parseColor("#50ba3e"));
                break;
            case 3:
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FF6347"));
                break;
            case 4:
                helper.setTextColor(R.id.tv_status, Color.parseColor("#ff3a40"));
                break;
        }
    }
}
