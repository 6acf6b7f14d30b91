/*
 * Attaches one debouncing click listener to each of FollowOrderTempTypeActivity's two tiles, both
 * forwarding to onViewClicked. Each tile view is kept in a field so that unbind can remove its
 * listener.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class FollowOrderTempTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FollowOrderTempTypeActivity target;

  /**
   * Sale-order tile, kept only so unbind can detach its listener.
   */
  private View view7f0901cc;

  private View view7f0901d0;

  @UiThread
  public FollowOrderTempTypeActivity_ViewBinding(FollowOrderTempTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowOrderTempTypeActivity_ViewBinding(final FollowOrderTempTypeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_sale_order, "method 'onViewClicked'");
    view7f0901cc = view;
    // The debouncing listener filters out rapid repeated clicks before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_order, "method 'onViewClicked'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Detaching the listeners means the tiles no longer call into the
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;

    super.unbind();
  }
}
