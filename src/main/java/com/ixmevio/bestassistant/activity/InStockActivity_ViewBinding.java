/*
 * Binds InStockActivity's five view fields to views looked up by id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root.
 * The superclass binding handles BaseActivity's own views; it runs first in the constructor and
 * last in unbind. Each lookup fails with an exception if the id is absent or the view has the
 * wrong type.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InStockActivity target;

  @UiThread
  public InStockActivity_ViewBinding(InStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InStockActivity_ViewBinding(InStockActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InStockActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_search = null;
    target.refreshLayout = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    super.unbind();
  }
}
