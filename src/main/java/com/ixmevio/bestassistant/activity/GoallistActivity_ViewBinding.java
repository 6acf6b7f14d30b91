/*
 * Wires the views of a GoallistActivity layout into the activity's fields and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any root it is given. The parent binding fills its own fields first, then each id is looked up
 * and cast to its expected type. unbind may run only once: it drops the activity reference, nulls
 * the five fields, then lets the parent clear its part.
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

public class GoallistActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoallistActivity target;

  @UiThread
  public GoallistActivity_ViewBinding(GoallistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoallistActivity_ViewBinding(GoallistActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has a different type.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoallistActivity target = this.target;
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
