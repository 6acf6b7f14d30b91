/*
 * Title bar that inflates layout_title_bar into itself and offers setters for the back icon, the
 * title, the right-hand text and the right-hand image. By default the back icon finishes the
 * hosting activity through App.removeActivity, which also takes it off App's list;
 * setBackClickListener replaces that behaviour. The right text and image keep their layout
 * visibility until their setters make them visible.
 */
package com.ixmevio.bestassistant.customview.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.app.App;

/**
 * 自定义标题栏: 返回键, 标题, 右侧文字或图标
 */
public class MyTitleBarView extends LinearLayout {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_right;
    private ImageView iv_right;

    public MyTitleBarView(Context context) {
        this(context, null);
    }

    public MyTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_titlebar_title);
        tv_right = findViewById(R.id.tv_right);
        iv_right = findViewById(R.id.iv_right);
        // 默认返回: 关闭所在的Activity
        setBackClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the context is an Activity; when the context is a wrapper such as
                // a ContextThemeWrapper, the click does nothing.
                if (getContext() instanceof Activity) App.removeActivity((Activity) getContext());
            }
        });
    }

    /**
     * 标题栏与状态栏的颜色
     */
    public void setStatueBarColor(int color) {
        setBackgroundColor(color);
        // The status bar is coloured only when the context is an Activity, while the bar's own
        // background is always set.
        if (getContext() instanceof Activity) ((Activity) getContext()).getWindow().setStatusBarColor(color);
    }

    public void setTittle(String title) {
        tv_title.setText(title);
    }

    public void isVisiableBack(boolean visible) {
        iv_back.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackClickListener(OnClickListener listener) {
        iv_back.setOnClickListener(listener);
    }

    public void setRightText(String text, int color, float size, OnClickListener listener) {
        tv_right.setVisibility(VISIBLE);
        tv_right.setText(text);
        tv_right.setTextColor(color);
        // Size is read as sp, so 14 means 14sp and scales with the user's font setting.
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tv_right.setOnClickListener(listener);
    }

    /**
     * 只改右侧文字(如显示选中的日期)
     */
    public void setRightText(String text) {
        tv_right.setText(text);
    }

    public TextView getRightTextView() {
        return tv_right;
    }

    public void setRightImg(int resId, OnClickListener listener) {
        iv_right.setVisibility(VISIBLE);
        iv_right.setImageResource(resId);
        iv_right.setOnClickListener(listener);
    }
}
