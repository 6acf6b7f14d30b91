/*
 * Binds each follow-up template row to two editable fields, title and content, plus a delete
 * button, and writes the user's edits back into the adapter's own data list. Each field gets a
 * TextWatcher that is attached only while the field has focus. Text set during binding is
 * therefore not copied back while the field is unfocused, and a recycled row does not write into
 * another row's item. Deletion goes through a confirm dialog, removes the item from the backing
 * list and then redraws every row.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.FollowOrderTempModel;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

//编辑跟单模板适配器
public class EditFollowOrderTempAdapter extends BaseQuickAdapter<FollowOrderTempModel.DataBean.FollowOrderTemplistBean,BaseViewHolder> {
    public EditFollowOrderTempAdapter() {
        super(R.layout.item_edit_follow_order_temp);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowOrderTempModel.DataBean.FollowOrderTemplistBean item) {
        final EditText et_temp_title = helper.getView(R.id.et_temp_title);
        // Concatenating with an empty string turns a null title into the text "null" rather than
        // an empty field.
        et_temp_title.setText(item.getTitle() + "");
        // The cursor goes to the length of the trimmed text, so for "abc  " it lands at 3, before
        // the trailing spaces.
        et_temp_title.setSelection(et_temp_title.getText().toString().trim().length());
        final EditText et_temp_content = helper.getView(R.id.et_temp_content);
        et_temp_content.setText(item.getDesc());
        et_temp_content.setSelection(et_temp_content.getText().toString().trim().length());
        
        //删除模板
        helper.getView(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(mContext).builder().setTitle("提示").setMsg("是否确认删除该条目?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the user confirms, not at bind time, so it
                        // matches the row's current place. The whole list is redrawn because every
                        // later row shifts up by one.
                        getData().remove(helper.getLayoutPosition());
                        notifyDataSetChanged();
                    }
                }).show();
            }
        });

        final TextWatcher titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check keeps changes made while the field is not being edited out of
                // the model. The stored text is trimmed, so surrounding spaces are dropped.
                if (et_temp_title.hasFocus()) {
                    getData().get(helper.getAdapterPosition()).setTitle(et_temp_title.getText().toString().trim());
                }
            }
        };
        et_temp_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Adding the watcher on focus gain and removing it on focus loss ties it to
                    // one editing session. setOnFocusChangeListener replaces the listener left by
                    // an earlier bind of this holder.
                    et_temp_title.addTextChangedListener(titleWatcher);
                } else {
                    et_temp_title.removeTextChangedListener(titleWatcher);
                }
            }
        });

        final TextWatcher contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_temp_content.hasFocus()) {
                    getData().get(helper.getAdapterPosition()).setDesc(et_temp_content.getText().toString().trim());
                }
            }
        };
        et_temp_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_temp_content.addTextChangedListener(contentWatcher);
                } else {
                    et_temp_content.removeTextChangedListener(contentWatcher);
                }
            }
        });
    }
}
