/*
 * Binds the shop-clearing screen's list, empty view, search box and the today/history tabs.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the shop-clearing screen's views into its fields and sets no click handlers, because the
 * activity adds its own listeners in initView.
 */
public class ShopClearActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopClearActivity target;

  @UiThread
  public ShopClearActivity_ViewBinding(ShopClearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClearActivity_ViewBinding(ShopClearActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id, so a missing view fails at binding time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The empty view and the search row are bound as plain Views, since the activity only toggles
    // their visibility.
    target.rl_no_data = Utils.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_search = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search'");
    target.rg_shop_clear = Utils.findRequiredViewAsType(source, R.id.rg_shop_clear, "field 'rg_shop_clear'", RadioGroup.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopClearActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;
    target.rl_search = null;
    target.rg_shop_clear = null;
    target.et_content = null;

    // The parent clears its bindings after this class's fields.
    super.unbind();
  }
}
