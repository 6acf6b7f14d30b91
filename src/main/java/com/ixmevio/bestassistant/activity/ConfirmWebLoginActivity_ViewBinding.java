/*
 * Finds the confirm button and cancel area, sends clicks on either to onViewClicked, and on unbind
 * removes those listeners and drops the references after the base bindings' own setup and
 * teardown.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class ConfirmWebLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmWebLoginActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View btConfirmLoginView;

  private View rlCancelView;

  @UiThread
  public ConfirmWebLoginActivity_ViewBinding(ConfirmWebLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmWebLoginActivity_ViewBinding(final ConfirmWebLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm_login, "method 'onViewClicked'");
    btConfirmLoginView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, so a fast double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onViewClicked'");
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // listeners that call back into the activity.
    btConfirmLoginView.setOnClickListener(null);
    btConfirmLoginView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;

    super.unbind();
  }
}
