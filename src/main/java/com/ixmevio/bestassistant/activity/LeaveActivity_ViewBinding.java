/*
 * Binds LeaveActivity's five view fields by ID under a root view. It also attaches a debouncing
 * click listener to the two time rows and the submit button, and each listener forwards to
 * onViewClicked. References to those three views are kept so that unbind can remove the listeners
 * and clear every field.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

import org.angmarch.views.NiceSpinner;

public class LeaveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LeaveActivity target;

  /**
   * Kept only so unbind can detach the click listeners. Without them the views would keep holding
   * listeners that reference the activity.
   */
  private View llStartTimeView;
  private View llEndTimeView;
  private View btLeaveView;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    // Using the decor view as the root lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nice_spinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'nice_spinner'", NiceSpinner.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    View view;
    // findRequiredView fails with an error that names onViewClicked when the layout has no view
    // with this ID.
    llStartTimeView = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    view = llStartTimeView;
    // DebouncingOnClickListener turns rapid repeated taps into a single call, so a quick double
    // tap on submit opens one confirm dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llEndTimeView = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    view = llEndTimeView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    btLeaveView = Utils.findRequiredView(source, R.id.bt_leave, "method 'onViewClicked'");
    view = btLeaveView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeaveActivity target = this.target;
    // Unbinding works once only. target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nice_spinner = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.recyclerview = null;
    target.et_reason = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners and, through them, the activity.
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    btLeaveView.setOnClickListener(null);
    btLeaveView = null;

    // The parent releases its fields last, after this class has cleared its own.
    super.unbind();
  }
}
