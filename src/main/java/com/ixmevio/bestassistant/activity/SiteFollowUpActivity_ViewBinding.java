/*
 * Connects a SiteFollowUpActivity to its layout. The constructor finds the refresh layout, the
 * recycler view and the no-data panel in the given root view and stores them in the activity's
 * fields, and unbind clears those fields again. The one-argument constructor uses the window's
 * decor view as the root. The parent binding is bound first and unbound last.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SiteFollowUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SiteFollowUpActivity target;

  @UiThread
  public SiteFollowUpActivity_ViewBinding(SiteFollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteFollowUpActivity_ViewBinding(SiteFollowUpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SiteFollowUpActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    super.unbind();
  }
}
