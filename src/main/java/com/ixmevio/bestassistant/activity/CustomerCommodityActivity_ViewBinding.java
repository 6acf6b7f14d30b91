/*
 * Binds the four view fields of CustomerCommodityActivity to views found by id under a root view,
 * and nulls them again on unbind. The one-argument constructor searches the activity's decor view.
 * The two-argument one chains to the base binding before filling the fields, and unbind clears
 * them before the base unbind runs. No listeners are attached, so unbind only nulls fields.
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

public class CustomerCommodityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerCommodityActivity target;

  @UiThread
  public CustomerCommodityActivity_ViewBinding(CustomerCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerCommodityActivity_ViewBinding(CustomerCommodityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerCommodityActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    super.unbind();
  }
}
