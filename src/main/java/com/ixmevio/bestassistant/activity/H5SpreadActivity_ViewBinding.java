/*
 * Hooks the two menu rows of H5SpreadActivity to its onViewClicked method and removes those hooks
 * on unbind. Each row is looked up under the given root and kept in a field so unbind can reach
 * it. Each row gets a debouncing listener that forwards the tapped view, and the activity tells
 * the rows apart by id. unbind throws if called twice; otherwise it detaches both listeners and
 * drops the row references before the parent clears its own bindings.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class H5SpreadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private H5SpreadActivity target;

  private View llActivityView;

  private View llVoteView;

  @UiThread
  public H5SpreadActivity_ViewBinding(H5SpreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5SpreadActivity_ViewBinding(H5SpreadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'onViewClicked'");
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vote, "method 'onViewClicked'");
    llVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llActivityView.setOnClickListener(null);
    llActivityView = null;
    llVoteView.setOnClickListener(null);
    llVoteView = null;

    super.unbind();
  }
}
