/*
 * Links HomeFragment's message-count text to its view and sends clicks on the new-message row to
 * onViewClicked through a debounced listener. unbind must run only once. It clears the field,
 * removes the row's listener and then calls the base unbind.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  /**
   * The clickable row has no field of its own, so this reference exists only for removing its
   * listener in unbind.
   */
  private View view1037;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_new_message_count = Utils.findRequiredViewAsType(source, R.id.tv_new_message_count, "field 'tv_new_message_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_message, "method 'onViewClicked'");
    view1037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_new_message_count = null;

    // Removing the listener drops the row's reference to the fragment.
    view1037.setOnClickListener(null);
    view1037 = null;

    super.unbind();
  }
}
