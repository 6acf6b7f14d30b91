/*
 * A dialog that shows only a ProgressBar on a transparent window and does not close on touches
 * outside it. setProgressColor tints the spinner, and setLoadStyle swaps its indeterminate
 * drawable.
 */
package com.ixmevio.bestassistant.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 加载等待框
 */
public class WaitDialog extends Dialog {

    private final ProgressBar progressBar;

    public WaitDialog(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        setContentView(progressBar);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setProgressColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /**
     * 加载样式: 0为转圈, 其他为横向进度条样式的不确定进度
     */
    public void setLoadStyle(int style) {
        progressBar.setIndeterminate(true);
        // A throwaway ProgressBar built with the chosen platform style attribute supplies the
        // drawable: 0 gives the circular spinner, and any other value gives the horizontal bar's
        // drawable.
        progressBar.setIndeterminateDrawable(new ProgressBar(getContext(), null,
                style == 0 ? android.R.attr.progressBarStyle : android.R.attr.progressBarStyleHorizontal).getIndeterminateDrawable());
    }
}
