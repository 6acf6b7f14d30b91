/*
 * A plain AppCompatCheckBox subclass with no behaviour of its own; both constructors only pass
 * through, so its look comes from styles or layout attributes.
 */
package com.ixmevio.bestassistant.customview.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 圆形勾选框
 */
public class SmoothCheckBox extends AppCompatCheckBox {

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
