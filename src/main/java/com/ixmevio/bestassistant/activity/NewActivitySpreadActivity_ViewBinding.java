/*
 * Binds the new-event form, its two picture grids and the create button; the start and end time
 * rows go to onViewClicked.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class NewActivitySpreadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewActivitySpreadActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from the time rows.
   */
  private View view_ll_start_time;

  private View view_ll_end_time;

  @UiThread
  public NewActivitySpreadActivity_ViewBinding(NewActivitySpreadActivity target) {
    // With no root given, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewActivitySpreadActivity_ViewBinding(final NewActivitySpreadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has another view type, so a layout
    // change that drops one of these views fails here. initView reads these fields, so binding
    // must have run before it.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_organizer = Utils.findRequiredViewAsType(source, R.id.et_organizer, "field 'et_organizer'", EditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.recyclerview_index = Utils.findRequiredViewAsType(source, R.id.recyclerview_index, "field 'recyclerview_index'", RecyclerView.class);
    target.recyclerview_desc = Utils.findRequiredViewAsType(source, R.id.recyclerview_desc, "field 'recyclerview_desc'", RecyclerView.class);
    // bt_create is bound only as a field; its click listener is set in the activity's initView.
    target.bt_create = Utils.findRequiredViewAsType(source, R.id.bt_create, "field 'bt_create'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    view_ll_start_time = view;
    // DebouncingOnClickListener ignores rapid repeat taps. Both rows call the same onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    view_ll_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewActivitySpreadActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_desc = null;
    target.et_address = null;
    target.et_organizer = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.recyclerview_index = null;
    target.recyclerview_desc = null;
    target.bt_create = null;

    // Listeners are removed so the rows no longer reach the activity through them.
    view_ll_start_time.setOnClickListener(null);
    view_ll_start_time = null;
    view_ll_end_time.setOnClickListener(null);
    view_ll_end_time = null;

    // The parent clears its own bindings last.
    super.unbind();
  }
}
