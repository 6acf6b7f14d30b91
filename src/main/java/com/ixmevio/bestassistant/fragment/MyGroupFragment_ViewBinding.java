/*
 * Binds MyGroupFragment's recyclerview and rl_no_data fields to views found in the source view
 * after the base class binds its own, and clears them again on unbind.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class MyGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyGroupFragment target;

  @UiThread
  public MyGroupFragment_ViewBinding(MyGroupFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these ids fails here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyGroupFragment target = this.target;
    // A binding can be released once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rl_no_data = null;

    // This class's fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
