/*
 * Binds the list of template steps; the add-step and save buttons go to onViewClicked.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class EditFollowOrderTempActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind throws once it has been cleared.
   */
  private EditFollowOrderTempActivity target;

  /**
   * Kept only so unbind can remove the listener from the add-step view; view_bt_save is kept for
   * the same reason.
   */
  private View view_tv_add_step;

  private View view_bt_save;

  @UiThread
  public EditFollowOrderTempActivity_ViewBinding(EditFollowOrderTempActivity target) {
    // Resolves ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFollowOrderTempActivity_ViewBinding(final EditFollowOrderTempActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The add-step and save views both forward to onViewClicked, which branches on the view id;
    // each debouncing listener drops repeat taps until it re-enables itself.
    view = Utils.findRequiredView(source, R.id.tv_add_step, "method 'onViewClicked'");
    view_tv_add_step = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view_bt_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditFollowOrderTempActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    // Listeners are cleared before the references are dropped, and the parent unbinds last.
    view_tv_add_step.setOnClickListener(null);
    view_tv_add_step = null;
    view_bt_save.setOnClickListener(null);
    view_bt_save = null;

    super.unbind();
  }
}
