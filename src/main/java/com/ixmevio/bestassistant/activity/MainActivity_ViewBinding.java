/*
 * Binds the main screen's bottom tab group and the pager that holds the tab pages.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.customview.viewpager.MyViewPager;

/**
 * Finds the main screen's tab group and pager by id and stores them in the activity's radioGroup
 * and viewPager fields. A missing view or a wrong type makes the lookup throw.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source, the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.viewPager = null;

    // Base bindings are released after this class's two fields.
    super.unbind();
  }
}
