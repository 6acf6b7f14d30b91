/*
 * Binds the views of FollowUpRemindActivity by id and releases them again. The constructor looks
 * up five views under the given root, or under the window's decor view when no root is given, and
 * writes each into the activity's fields; unbind sets those fields back to null.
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

public class FollowUpRemindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FollowUpRemindActivity target;

  @UiThread
  public FollowUpRemindActivity_ViewBinding(FollowUpRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUpRemindActivity_ViewBinding(FollowUpRemindActivity target, View source) {
    // The base class's bindings run before this class's own lookups.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, and the
    // quoted field name appears in that error.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FollowUpRemindActivity target = this.target;
    // A second unbind throws rather than repeating silently, because target is cleared on the
    // first call.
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
