/*
 * Fills a BaseFragment's title bar field from the inflated view and clears it again on unbind. The
 * target reference is dropped on the first unbind, so a second call throws IllegalStateException.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.customview.titlebar.MyTitleBarView;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // A required lookup: it fails if the view has no my_titlebar of type MyTitleBarView.
    target.my_titlebar = Utils.findRequiredViewAsType(source, R.id.my_titlebar, "field 'my_titlebar'", MyTitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_titlebar = null;
  }
}
