/*
 * Connects SellOrderActivity's annotated view fields to views in its layout and routes clicks on
 * the period row to onViewClicked. The constructor looks up each view by id under the given root,
 * which is the window's decor view in the one-argument form. It throws an exception if a view is
 * missing or has the wrong type. unbind reverses this and may run only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SellOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SellOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener set below.
   */
  private View llTimeOptionsView;

  @UiThread
  public SellOrderActivity_ViewBinding(SellOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderActivity_ViewBinding(final SellOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_time_options, "method 'onViewClicked'");
    llTimeOptionsView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap opens one period dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SellOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_search = null;
    target.refreshLayout = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    llTimeOptionsView.setOnClickListener(null);
    llTimeOptionsView = null;

    // The superclass releases its bindings only after this class has cleared its own.
    super.unbind();
  }
}
