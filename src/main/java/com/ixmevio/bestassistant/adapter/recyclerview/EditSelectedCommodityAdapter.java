/*
 * Binds each selected commodity row of a sales record to three editable fields (sale price,
 * quantity and remarks) plus read-only name and unit labels, and keeps the adapter's data list in
 * step with what the user types. Each field has its own TextWatcher that is added when the field
 * gains focus and removed when it loses it. Values written by setText during binding therefore do
 * not flow back into the model. Edits are stored trimmed at the row's current adapter position, so
 * reading getData() after editing returns the typed values as strings.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.SaleCommodityModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

//编辑销售记录商品信息适配器
public class EditSelectedCommodityAdapter extends BaseQuickAdapter<SaleCommodityModel,BaseViewHolder> {
    public EditSelectedCommodityAdapter() {
        super(R.layout.item_edit_selected_commodity);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SaleCommodityModel item) {
        helper.setText(R.id.tv_name, item.getCommodityname());
        final EditText et_sale_price = helper.getView(R.id.et_sale_price);
        // Appending an empty string converts the price to text; a null price would show as "null".
        et_sale_price.setText(item.getSaleprice()+"");
        // Places the cursor at the end of the text shown in the field.
        et_sale_price.setSelection(et_sale_price.getText().length());

        final EditText et_commodity_num = helper.getView(R.id.et_commodity_num);
        et_commodity_num.setText(item.getSalenum());

        final EditText et_commodity_remarks = helper.getView(R.id.et_commodity_remarks);
        // Filled from the item, so a recycled holder does not keep the remark of the row bound before.
        et_commodity_remarks.setText(item.getRemarks());
        helper.setText(R.id.tv_unit,item.getUnit());

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable edt) {
                // afterTextChanged runs after the edit is applied, so the field already holds the
                // new text. The focus check keeps programmatic changes made while the field is
                // unfocused out of the model.
                if(et_sale_price.hasFocus()){
                    getData().get(helper.getAdapterPosition()).setSaleprice(et_sale_price.getText().toString().trim());
                }
            }
        };
        et_sale_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Only the focused field carries a watcher, and removing it on blur stops a
                    // recycled holder from writing into the item it showed before.
                    et_sale_price.addTextChangedListener(watcher);
                }else{
                    et_sale_price.removeTextChangedListener(watcher);
                }
            }
        });


        final TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(et_commodity_num.hasFocus()){
                    // The quantity is stored as trimmed text with no number check, so clearing the
                    // field stores an empty string.
                    getData().get(helper.getAdapterPosition()).setSalenum(et_commodity_num.getText().toString().trim());
                }
            }
        };
        et_commodity_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    et_commodity_num.addTextChangedListener(watcher1);
                }else{
                    et_commodity_num.removeTextChangedListener(watcher1);
                }
            }
        });

        final TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(et_commodity_remarks.hasFocus()){
                    // Remarks follow the same pattern as price and quantity: a remark typed as "
                    // note " is stored as "note".
                    getData().get(helper.getAdapterPosition()).setRemarks(et_commodity_remarks.getText().toString().trim());
                }
            }
        };
        et_commodity_remarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    et_commodity_remarks.addTextChangedListener(watcher2);
                }else{
                    et_commodity_remarks.removeTextChangedListener(watcher2);
                }
            }
        });
    }

}
