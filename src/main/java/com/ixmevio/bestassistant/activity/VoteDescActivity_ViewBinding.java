/*
 * Fills VoteDescActivity's ten bound view fields from views found under a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root, while the two-argument one accepts any view. The superclass binds its own fields first.
 * Each lookup requires a view with the given id and type, with the quoted field name used to
 * describe a failure. unbind nulls the same ten fields and then lets the superclass clear its own.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoteDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoteDescActivity target;

  @UiThread
  public VoteDescActivity_ViewBinding(VoteDescActivity target) {
    // Looks up views under the window's decor view, the root that holds the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDescActivity_ViewBinding(VoteDescActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_create_username = Utils.findRequiredViewAsType(source, R.id.tv_create_username, "field 'tv_create_username'", TextView.class);
    target.ll_op3 = Utils.findRequiredViewAsType(source, R.id.ll_op3, "field 'll_op3'", LinearLayout.class);
    target.ll_op4 = Utils.findRequiredViewAsType(source, R.id.ll_op4, "field 'll_op4'", LinearLayout.class);
    target.tv_opt1 = Utils.findRequiredViewAsType(source, R.id.tv_opt1, "field 'tv_opt1'", TextView.class);
    target.tv_opt2 = Utils.findRequiredViewAsType(source, R.id.tv_opt2, "field 'tv_opt2'", TextView.class);
    target.tv_opt3 = Utils.findRequiredViewAsType(source, R.id.tv_opt3, "field 'tv_opt3'", TextView.class);
    target.tv_opt4 = Utils.findRequiredViewAsType(source, R.id.tv_opt4, "field 'tv_opt4'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteDescActivity target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tv_content = null;
    target.tv_end_time = null;
    target.tv_create_username = null;
    target.ll_op3 = null;
    target.ll_op4 = null;
    target.tv_opt1 = null;
    target.tv_opt2 = null;
    target.tv_opt3 = null;
    target.tv_opt4 = null;

    super.unbind();
  }
}
