/*
 * Attaches PtMarketOrderFragment's refresh layout, recycler view and empty-state layout to their
 * views by id after the base class binds, and detaches them on unbind.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PtMarketOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PtMarketOrderFragment target;

  @UiThread
  public PtMarketOrderFragment_ViewBinding(PtMarketOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the inflated view or points to a view of a
    // different type, and the message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PtMarketOrderFragment target = this.target;
    // A binding is single-use: the target is cleared first, so a repeated unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    // The base class's bindings are released after this class's own fields.
    super.unbind();
  }
}
