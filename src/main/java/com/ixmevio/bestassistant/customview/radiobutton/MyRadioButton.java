/*
 * Radio button that shows a drawable above its text, sized to a square R.dimen.my20dp on each
 * side. The constructor, setDrable and setRbDrawableTop all go through the overridden
 * setCompoundDrawablesWithIntrinsicBounds. That override lets the superclass apply intrinsic
 * bounds, replaces a top drawable's bounds with the square, then re-applies the drawables so the
 * fixed size takes effect.
 */
package com.ixmevio.bestassistant.customview.radiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ixmevio.bestassistant.R;

public class MyRadioButton extends AppCompatRadioButton {

    private Context mContext = null;

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setClickable(true);
        // The drawable is read from index 0 of the MyRadioButton styleable. It is null when that
        // attribute is not set, and then no top drawable is shown.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        Drawable drawable = ta.getDrawable(0);
        ta.recycle();
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void setDrable(Drawable drawable) {
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (top != null) {
            int width = getResources().getDimensionPixelOffset(R.dimen.my20dp);
            top.setBounds(0, 0, width, width);
        }
        setCompoundDrawables(left, top, right, bottom);
    }

    public void setRbDrawableTop(Drawable drawableTop) {
        setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
    }
}
