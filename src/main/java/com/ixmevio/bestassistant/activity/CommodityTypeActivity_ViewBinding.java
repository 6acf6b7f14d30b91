/*
 * Binds CommodityTypeActivity's input field, refresh layout, list and no-data panel from the
 * source view after the base binding, and clears them again in unbind. unbind may run only once.
 * The one-argument constructor searches the activity's decor view.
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

public class CommodityTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommodityTypeActivity target;

  @UiThread
  public CommodityTypeActivity_ViewBinding(CommodityTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityTypeActivity_ViewBinding(CommodityTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each view must exist with the matching class, or binding throws with a message naming the
    // field. These four ids must agree with the activity's @BindView annotations.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommodityTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call hits the check above and throws.
    this.target = null;

    target.et_content = null;
    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    super.unbind();
  }
}
