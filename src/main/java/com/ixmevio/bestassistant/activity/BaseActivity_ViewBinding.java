/*
 * Binds the shared title bar view into BaseActivity's my_titlebar field and clears it again on
 * unbind, which can run only once. Subclass bindings extend this class, calling its constructor
 * first and its unbind last.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.customview.titlebar.MyTitleBarView;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.my_titlebar = Utils.findRequiredViewAsType(source, R.id.my_titlebar, "field 'my_titlebar'", MyTitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_titlebar = null;
  }
}
