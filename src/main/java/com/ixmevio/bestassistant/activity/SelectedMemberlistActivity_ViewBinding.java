/*
 * Fills SelectedMemberlistActivity's four view fields by looking up their ids in a source view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that source.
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

public class SelectedMemberlistActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared.
   */
  private SelectedMemberlistActivity target;

  @UiThread
  public SelectedMemberlistActivity_ViewBinding(SelectedMemberlistActivity target) {
    // Binds against the whole window content, so every id must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedMemberlistActivity_ViewBinding(SelectedMemberlistActivity target, View source) {
    // The base class binds its own fields before this class binds its fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectedMemberlistActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity stops referencing its views after unbind.
    target.refreshLayout = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    // Base-class fields are cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
