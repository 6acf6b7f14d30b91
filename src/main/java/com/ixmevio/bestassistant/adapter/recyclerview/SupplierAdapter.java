/*
 * Binds supplier rows to company and contact names, with a delete control shown only when the
 * stored user has the isPurchase flag. Taps on that control are routed through the adapter's child
 * click listener.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.SupplierModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SupplierAdapter extends BaseQuickAdapter<SupplierModel.DataBean.SupplylistBean, BaseViewHolder> {

    public SupplierAdapter() {
        super(R.layout.item_supplier);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierModel.DataBean.SupplylistBean item) {

        UserModel userModel = SPUtil.getUser();
        // With no stored user the delete control keeps its previous visibility.
        if (userModel != null) {
            boolean ispurhase = userModel.getData().isPurchase();

            RelativeLayout rlDelete = (RelativeLayout) helper.getView(R.id.rl_delete);
            if (ispurhase) {
                rlDelete.setVisibility(View.VISIBLE);
            } else {
                rlDelete.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_name, item.getCompanyname());
        helper.setText(R.id.tv_contract_name, item.getContactname());

        // The listener is registered even while the control is hidden, though a hidden view
        // receives no taps.
        helper.addOnClickListener(R.id.rl_delete);
    }
}
