/*
 * Binds the list screen's refresh layout, RecyclerView and no-data view into
 * TenFractionIndexActivity's fields. Lookups start from the decor view unless a root is given, and
 * run after the BaseActivity_ViewBinding constructor. A missing or mistyped id throws. unbind
 * nulls these fields, then lets the superclass clear its own, and throws on a second call.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TenFractionIndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TenFractionIndexActivity target;

  @UiThread
  public TenFractionIndexActivity_ViewBinding(TenFractionIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenFractionIndexActivity_ViewBinding(TenFractionIndexActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TenFractionIndexActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    super.unbind();
  }
}
