/*
 * Connects the activity's four view fields to views found by ID and sends clicks on the confirm
 * button to onViewClicked through a debouncing listener. unbind reverses all of this and throws if
 * it is called twice.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddTenFractionMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddTenFractionMemberActivity target;

  /**
   * Kept so that unbind can detach the confirm button's click listener.
   */
  private View view7f090074;

  @UiThread
  public AddTenFractionMemberActivity_ViewBinding(AddTenFractionMemberActivity target) {
    // When no root is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTenFractionMemberActivity_ViewBinding(AddTenFractionMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_add, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTenFractionMemberActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;

    // The base binding clears its own fields last.
    super.unbind();
  }
}
