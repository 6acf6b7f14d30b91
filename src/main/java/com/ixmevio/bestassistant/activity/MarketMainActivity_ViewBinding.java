/*
 * Binds MarketMainActivity's radioGroup and viewPager to the rg_main and viewpager views, and
 * nulls them in unbind. The viewpager lookup casts to MyViewPager, so the layout must use that
 * class there or binding fails.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.customview.viewpager.MyViewPager;

public class MarketMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MarketMainActivity target;

  @UiThread
  public MarketMainActivity_ViewBinding(MarketMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketMainActivity_ViewBinding(MarketMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    MarketMainActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.viewPager = null;

    super.unbind();
  }
}
