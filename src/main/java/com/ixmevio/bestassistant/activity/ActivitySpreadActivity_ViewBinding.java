/*
 * Connects an ActivitySpreadActivity's view fields to the views in its layout, and later
 * disconnects them. Construction runs the base binding first and then looks up each id under the
 * root view. unbind works once only: it sets these fields to null and then calls the base unbind.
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

public class ActivitySpreadActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; set to null on unbind, which marks the bindings as cleared.
   */
  private ActivitySpreadActivity target;

  @UiThread
  public ActivitySpreadActivity_ViewBinding(ActivitySpreadActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySpreadActivity_ViewBinding(ActivitySpreadActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails, with an error naming the field, if its id is missing or the view has
    // another type.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySpreadActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields again.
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
