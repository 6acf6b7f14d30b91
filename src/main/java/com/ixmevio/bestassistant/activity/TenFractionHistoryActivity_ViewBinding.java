/*
 * Binds five views of the history screen's layout into fields of TenFractionHistoryActivity, and
 * later clears them. The one-argument constructor uses the activity window's decor view as the
 * root for the lookups. The two-argument constructor lets BaseActivity_ViewBinding bind its own
 * fields first, then finds each id with Utils.findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type. unbind nulls the fields and may run only once per binding.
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

public class TenFractionHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null here marks the binding as already cleared.
   */
  private TenFractionHistoryActivity target;

  @UiThread
  public TenFractionHistoryActivity_ViewBinding(TenFractionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenFractionHistoryActivity_ViewBinding(TenFractionHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TenFractionHistoryActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_search = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    // The subclass fields are cleared first, then the superclass clears the fields it bound.
    super.unbind();
  }
}
