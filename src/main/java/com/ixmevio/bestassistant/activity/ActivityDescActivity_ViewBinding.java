/*
 * Connects an ActivityDescActivity's view fields to the views in its layout, and later disconnects
 * them. The constructor first lets the base binding assign its own fields, then looks up each id
 * under a root view and stores the result in the activity's field. unbind works only once: it
 * releases the activity reference, sets every field it assigned to null, and then hands over to
 * the base unbind.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActivityDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity so unbind can reach its fields; null after unbind, which marks the
   * bindings as cleared.
   */
  private ActivityDescActivity target;

  @UiThread
  public ActivityDescActivity_ViewBinding(ActivityDescActivity target) {
    // Searches the window's decor view, so the content layout must already be set on the window
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDescActivity_ViewBinding(ActivityDescActivity target, View source) {
    // The base binding assigns the fields that BaseActivity declares, before this class assigns
    // its own.
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is missing or the view has the wrong
    // type; the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner_index = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'banner_index'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_activity_desc = Utils.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'tv_activity_desc'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", TextView.class);
    target.tv_create_username = Utils.findRequiredViewAsType(source, R.id.tv_create_username, "field 'tv_create_username'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_sign_num = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tv_sign_num'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    // Two separate RecyclerViews are bound here, one under recyclerview_desc and one under
    // recyclerview_sign_up.
    target.recyclerview_desc = Utils.findRequiredViewAsType(source, R.id.recyclerview_desc, "field 'recyclerview_desc'", RecyclerView.class);
    target.recyclerview_sign_up = Utils.findRequiredViewAsType(source, R.id.recyclerview_sign_up, "field 'recyclerview_sign_up'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityDescActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call is stopped by the check above.
    this.target = null;

    target.refreshLayout = null;
    target.banner_index = null;
    target.tv_title = null;
    target.tv_activity_desc = null;
    target.tv_address = null;
    target.tv_organizer = null;
    target.tv_create_username = null;
    target.tv_start_time = null;
    target.tv_create_time = null;
    target.tv_end_time = null;
    target.tv_sign_num = null;
    target.tv_look_num = null;
    target.recyclerview_desc = null;
    target.recyclerview_sign_up = null;
    target.rl_no_data = null;

    // The base class clears its fields last, after this class has released its own.
    super.unbind();
  }
}
