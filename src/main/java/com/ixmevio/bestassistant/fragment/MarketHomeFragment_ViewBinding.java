/*
 * Connects MarketHomeFragment's four view fields to their views by id when constructed, after the
 * base class has done its own binding, and sets them back to null in unbind.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MarketHomeFragment target;

  @UiThread
  public MarketHomeFragment_ViewBinding(MarketHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the layout has no view with the id or the view is of another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MarketHomeFragment target = this.target;
    // Unbinding is allowed once; target is cleared below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    // The base class clears its own bindings after this class's fields.
    super.unbind();
  }
}
