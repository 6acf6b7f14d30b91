/*
 * Ties the five view fields of StockReportActivity to views found by ID under a root view, and
 * clears them on unbind. The parent binding runs at the start of the constructor and at the end of
 * unbind. Base-class fields are therefore bound before this class's fields and released after
 * them.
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

public class StockReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StockReportActivity target;

  @UiThread
  public StockReportActivity_ViewBinding(StockReportActivity target) {
    // When no root is passed, the window's decor view is searched, since it holds the full content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockReportActivity_ViewBinding(StockReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails when the ID is absent or the view is of another type, and the quoted field
    // name appears in that error.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StockReportActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target before clearing the fields.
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
