/*
 * Binds SellRankingActivity's five annotated views through ButterKnife after the base binding has
 * bound its own. Each lookup requires the view to exist with the stated type, and otherwise fails
 * with an exception naming the field. unbind clears the same fields before the base class clears
 * its own, and it may run only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SellRankingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SellRankingActivity target;

  @UiThread
  public SellRankingActivity_ViewBinding(SellRankingActivity target) {
    // Without an explicit source, views are looked up in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellRankingActivity_ViewBinding(SellRankingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_time_period_text = Utils.findRequiredViewAsType(source, R.id.tv_time_period_text, "field 'tv_time_period_text'", TextView.class);
  }

  @Override
  public void unbind() {
    SellRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.refreshLayout = null;
    target.recycler_view = null;
    target.rl_no_data = null;
    target.tv_time_period_text = null;

    super.unbind();
  }
}
