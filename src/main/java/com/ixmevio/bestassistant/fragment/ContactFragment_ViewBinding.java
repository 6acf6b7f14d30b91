/*
 * Links ContactFragment's annotated fields and click handler to the views in a given root view.
 * The constructor looks up each view by id and fails if one is missing or has the wrong type. The
 * two clickable views get debounced listeners that forward to onViewClick. unbind undoes all of
 * this once and must not be called a second time.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.customview.viewpager.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContactFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ContactFragment target;

  /**
   * Held only so unbind can remove the edit button's listener.
   */
  private View view1048;

  /**
   * Held only so unbind can remove the search button's listener; the search view has no field of
   * its own.
   */
  private View view926;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_contact, "field 'rl_edit_contact' and method 'onViewClick'");
    target.rl_edit_contact = Utils.castView(view, R.id.rl_edit_contact, "field 'rl_edit_contact'", RelativeLayout.class);
    view1048 = view;
    // The debouncing listener passes the clicked view on, so onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClick'");
    view926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_edit_contact = null;
    target.magic_indicator = null;
    target.my_viewpager = null;

    // Detaching the listeners drops their reference to the fragment before the view references are
    // cleared.
    view1048.setOnClickListener(null);
    view1048 = null;
    view926.setOnClickListener(null);
    view926 = null;

    // Runs after this class's own bindings are cleared, so the base bindings are released last.
    super.unbind();
  }
}
