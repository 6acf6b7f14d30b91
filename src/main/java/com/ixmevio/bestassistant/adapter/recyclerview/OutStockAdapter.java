/*
 * Binds stock-out orders into rows showing code, status, date, type, main user and checker.
 * Approve and reject buttons appear only for users with the in-stock flag and only on orders that
 * have no check user id. Button taps are passed to the host as child clicks.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.OutStockModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OutStockAdapter extends BaseQuickAdapter<OutStockModel.DataBean.OutstocklistBean, BaseViewHolder> {

    public OutStockAdapter() {
        super(R.layout.item_out_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutStockModel.DataBean.OutstocklistBean item) {
        // The stored user is fetched on each bind. If it is absent, the operate bar keeps the
        // recycled view's visibility.
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean userInfo = userModel.getData();
            LinearLayout llOperate = helper.getView(R.id.ll_operate);
            boolean isInStockCharge = userInfo.isInstock();
            // The same in-stock flag used for incoming orders also controls actions here. An order
            // that already has a check user id hides the bar.
            if (isInStockCharge) {
                String checkuserid = item.getCheckuserid();
                if (!TextUtils.isEmpty(checkuserid)) {
                    llOperate.setVisibility(View.GONE);
                } else {
                    llOperate.setVisibility(View.VISIBLE);
                }
            } else {
                llOperate.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_order_code, item.getOrdercode());
        helper.setText(R.id.tv_status_name, item.getStatusname());
        helper.setText(R.id.tv_out_date, item.getOutstocktime());
        helper.setText(R.id.tv_out_type, item.getTypename());
        helper.setText(R.id.tv_main_user, item.getMainusername());
        String checkusername = item.getCheckusername();
        // null and empty checker names both display "--", because TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(checkusername)) {
            helper.setText(R.id.tv_check_user, checkusername);
        } else {
            helper.setText(R.id.tv_check_user, "--");
        }
        String status = item.getStatus();
        // Codes "0", "1" and "2" pick distinct colors. Other codes leave the previous color from
        // the recycled view.
        switch (status) {
            case "0":
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#f5c932"));
                break;
            case "1":
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#666666"));
                break;
            case "2":
                helper.setTextColor(R.id.tv_status_name, Color.parseColor("#ff0037"));
                break;
        }

        // The host identifies approve or reject by view id in its child click handler.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
    }
}
