/*
 * Base for the app's screens. It places each screen's layout inside a shared frame that holds a
 * custom title bar, binds views, then calls the subclass's initView and initHttpData in that
 * order. It also keeps a wait dialog, registers the activity with App's list and locks portrait by
 * default. On the main screen, the back key must be pressed twice within two seconds. Subclasses
 * supply the layout id and the two init hooks.
 */
package com.ixmevio.bestassistant.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.customview.dialog.WaitDialog;
import com.ixmevio.bestassistant.customview.titlebar.MyTitleBarView;
import com.ixmevio.bestassistant.utils.CommentUtil;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Set in setContentView(View) once the frame is found, and used in onDestroy to release the
     * bindings.
     */
    private Unbinder unbinder;
    @BindView(R.id.my_titlebar)
    MyTitleBarView my_titlebar;//自定义TitleBar
    private WaitDialog waitDialog;//等待框
    private LinearLayout ll_base_layout;//中转父布局,可用于控制自定义TitleBar
    private boolean isMainActivity = false;//是否为主Activity
    /**
     * Time of the last back press on the main screen, in epoch milliseconds. Its starting value of
     * 0 makes the first press always show the hint.
     */
    private long exitTime = 0;//用于记录点击返回键的时间戳
    /**
     * Read just after setContentView, which already ran initView. A subclass can therefore call
     * setStopCrossScreen(false) from initView to allow rotation.
     */
    private boolean isStopCrossScreen = true;//是否禁止切换横屏

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView bypasses the override below and installs the frame. The next line
        // goes through the override, so the subclass layout lands inside ll_base_layout.
        super.setContentView(R.layout.activity_base);//绑定中转布局
        // Binding, initView and initHttpData all run here, before the lines below. At that point
        // waitDialog is still null, which is why the show and dismiss methods check it.
        setContentView(getContentLayoutRes());
        if (isStopCrossScreen)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置不可切换横屏幕，全为竖屏幕
        waitDialog = new WaitDialog(this);//等待框
        App.addActivity(this);//将自身添加至Activity集合
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // The view is inflated with no parent; its layout params come from the addView call below.
        this.setContentView(View.inflate(this, layoutResId, null));
    }

    /**
     * 用户自己的布局文件绑定到进中转文件中
     */
    @Override
    public void setContentView(View view) {
        ll_base_layout = findViewById(R.id.ll_base_layout);
        // If the frame is missing, nothing is added or bound and the init hooks never run.
        if (ll_base_layout == null) return;//无中转父布局
        ll_base_layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding happens after the add, so ids from both the frame and the subclass layout are
        // found.
        unbinder = ButterKnife.bind(this);//绑定布局中的控件
        // App.mainColor is a color resource id and is resolved to a color value here.
        my_titlebar.setStatueBarColor(getResources().getColor(App.mainColor));//统一设置状态栏颜色
        initView();
        initHttpData();
    }

    /**
     * 设置加载框属性
     */
    public void showProgressDialog(int progressColor, int loadStyle) {
        // Unlike the no-argument version, this one calls show even if the dialog is already
        // showing, after applying the new color and style.
        if (waitDialog != null) {
            waitDialog.setProgressColor(progressColor);
            waitDialog.setLoadStyle(loadStyle);
            waitDialog.show();
        }
    }

    /**
     * 显示加载框
     */
    public void showProgressDialog() {
        if (waitDialog != null && !waitDialog.isShowing())
            waitDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void dismissProgressDialog() {
        if (waitDialog != null && waitDialog.isShowing())
            waitDialog.dismiss();
    }

    /**
     * 隐藏自定义TitleBar
     */
    protected void hideTitleBar() {
        // A non-null ll_base_layout means binding ran and my_titlebar is set. The next two methods
        // use the same check.
        if (ll_base_layout != null) my_titlebar.setVisibility(View.GONE);
    }

    protected void setMyTitle(String title) {
        if (ll_base_layout != null) my_titlebar.setTittle(title);//设置标题
    }

    protected void setStatueBarColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, for example
        // "#12G".
        if (ll_base_layout != null) my_titlebar.setStatueBarColor(Color.parseColor(color));
    }

    /**
     * 获取自定义TitleBar控件
     */
    protected MyTitleBarView getMyTitleBarView() {
        return my_titlebar;
    }

    /**
     * 显示返回按键
     */
    protected void setIsVisiableBack(boolean boo) {
        my_titlebar.isVisiableBack(boo);
    }


    /**
     * 将Activity移除
     */
    protected void removeActivity(Activity activity) {
        App.removeActivity(activity);//将Activity从集合中移除终止
    }

    /**
     * 显示Toast弹框
     */
    protected void showToast(String message) {
        CommentUtil.showSingleToast(message);
    }

    public void startActivity(Class<?> clazz) {
        CommentUtil.startActivity(this, clazz);
    }

    protected abstract int getContentLayoutRes();//抽象方法---获取布局文件

    protected abstract void initView();//获取绑定好的控件

    protected abstract void initHttpData();//请求网络数据

    protected void setStopCrossScreen(boolean isStopCrossScreen) {
        this.isStopCrossScreen = isStopCrossScreen;
    }

    protected void setMainActivity(boolean isMainActivity) {
        this.isMainActivity = isMainActivity;
    }

    /**
     * 接收用户按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isMainActivity) {
                // Example: a first press at time t shows the hint and records t. A second press at
                // t+1500 ms moves the task to the back. A press at t+2500 ms only shows the hint
                // again.
                if (System.currentTimeMillis() - exitTime > 2000L) {
                    showToast("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    // Sends the whole task to the background instead of finishing, so the
                    // activities stay alive.
                    moveTaskToBack(false); //只是回到的主界面，并没有退出应用程序。
                }
                // Consumes the key on the main screen, so the default back handling never runs
                // there.
                return true;
            } else
                removeActivity(this);//将Activity从集合中移除终止
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass and releases the bindings made in setContentView.
        unbinder.unbind();//解绑控件
    }
}
