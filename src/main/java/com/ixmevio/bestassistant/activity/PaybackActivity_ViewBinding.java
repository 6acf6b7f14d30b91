/*
 * Connects PaybackActivity's annotated view fields and its ll_time_options click handler to the
 * inflated layout, then undoes the link in unbind. The constructor finds each view by id in the
 * source view and assigns it into the activity's fields. The parent binding is set up first, and
 * unbind clears this class's references before the parent's.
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

public class PaybackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaybackActivity target;

  private View timeOptionsView;

  @UiThread
  public PaybackActivity_ViewBinding(PaybackActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaybackActivity_ViewBinding(PaybackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup uses a required view, so a layout without one of these ids fails here with the
    // quoted field name in the message.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    View view;
    // The clicked view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_time_options, "method 'onViewClicked'");
    timeOptionsView = view;
    // The debouncing listener passes only the first of rapid repeated clicks on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaybackActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_search = null;
    target.refreshLayout = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    timeOptionsView.setOnClickListener(null);
    timeOptionsView = null;

    super.unbind();
  }
}
