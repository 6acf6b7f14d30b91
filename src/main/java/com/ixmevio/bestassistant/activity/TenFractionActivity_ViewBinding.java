/*
 * Looks up refreshLayout, recycler_view and rl_no_data by id in the given root view and stores
 * them in the activity's fields, after the base class binds its own views. The one-argument
 * constructor uses the window's decor view as the root. unbind clears these fields once and throws
 * IllegalStateException if called again.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TenFractionActivity_ViewBinding extends BaseActivity_ViewBinding {

  private TenFractionActivity target;

  @UiThread
  public TenFractionActivity_ViewBinding(TenFractionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenFractionActivity_ViewBinding(TenFractionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TenFractionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    super.unbind();
  }
}
