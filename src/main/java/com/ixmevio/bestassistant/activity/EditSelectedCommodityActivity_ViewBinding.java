/*
 * Connects EditSelectedCommodityActivity to its layout. The constructor looks up each required
 * view under source, stores it in the activity's fields, and routes taps on the confirm button to
 * onViewClicked. unbind undoes this: it clears the fields and the button listener before the
 * parent binding clears its own.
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

public class EditSelectedCommodityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditSelectedCommodityActivity target;

  private View bt_confirm_selected;

  @UiThread
  public EditSelectedCommodityActivity_ViewBinding(EditSelectedCommodityActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSelectedCommodityActivity_ViewBinding(final EditSelectedCommodityActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A layout missing any of these ids makes the lookup throw while the activity is being bound.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm_selected, "method 'onViewClicked'");
    // The button is kept here only so unbind can remove its listener; the activity holds no field
    // for it.
    bt_confirm_selected = view;
    // DebouncingOnClickListener drops rapid repeat taps, which limits a double tap from confirming
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSelectedCommodityActivity target = this.target;
    // A second unbind call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.et_content = null;
    target.recycler_view = null;
    target.rl_no_data = null;

    bt_confirm_selected.setOnClickListener(null);
    bt_confirm_selected = null;

    super.unbind();
  }
}
