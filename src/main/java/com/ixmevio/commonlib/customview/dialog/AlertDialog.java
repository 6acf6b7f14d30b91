/*
 * Builds a confirmation dialog from a layout with a title, a message and two buttons. builder()
 * inflates the view and creates the Dialog, so it must run before any setter or show(); until then
 * the view fields are still null. Each button set through setButton is made visible, and its click
 * closes the dialog before calling the given listener.
 */
package com.ixmevio.commonlib.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixmevio.bestassistant.R;

/**
 * 确认对话框: builder()之后设置标题、内容和按钮, 点任一按钮先关闭对话框再回调
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_msg;
    private TextView btn_neg;
    private TextView btn_pos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = View.inflate(context, R.layout.view_alert_dialog, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_msg = view.findViewById(R.id.tv_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btn_neg, text, listener);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btn_pos, text, listener);
    }

    private AlertDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a listener that shows another dialog or finishes the
                // screen acts after this dialog is already closed.
                dialog.dismiss();
                // A null listener makes the button only close the dialog.
                if (listener != null) listener.onClick(v);
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
