/*
 * Links DepartMemberFragment's card, badge text and list fields to views in a root view, and
 * forwards clicks on the card to onViewClicked through a debounced listener. The constructor fails
 * if any required view is missing or has the wrong type. unbind clears the fields, detaches the
 * listener, then lets the base class release its own bindings; a second call throws.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class DepartMemberFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DepartMemberFragment target;

  /**
   * Held so unbind can remove the card's listener after the field itself is cleared.
   */
  private View view26;

  @UiThread
  public DepartMemberFragment_ViewBinding(final DepartMemberFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardview_new_member, "field 'cardview_new_member' and method 'onViewClicked'");
    target.cardview_new_member = Utils.castView(view, R.id.cardview_new_member, "field 'cardview_new_member'", CardView.class);
    view26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_new_member_count = Utils.findRequiredViewAsType(source, R.id.tv_new_member_count, "field 'tv_new_member_count'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartMemberFragment target = this.target;
    // target is set to null on the first call, so this guard rejects any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview_new_member = null;
    target.tv_new_member_count = null;
    target.recyclerview = null;

    view26.setOnClickListener(null);
    view26 = null;

    super.unbind();
  }
}
