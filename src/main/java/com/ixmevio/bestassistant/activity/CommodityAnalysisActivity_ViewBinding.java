/*
 * Connects CommodityAnalysisActivity's six view fields to its layout and routes clicks on
 * ll_time_options to onViewClicked. Lookups throw when an id is missing or the view has the wrong
 * type. The clickable view is kept in llTimeOptions so that unbind can remove its listener. unbind
 * then nulls the fields and passes on to the parent binding; a second call throws.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class CommodityAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommodityAnalysisActivity target;

  private View llTimeOptions;

  @UiThread
  public CommodityAnalysisActivity_ViewBinding(CommodityAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listener below can capture it.
   */
  @UiThread
  public CommodityAnalysisActivity_ViewBinding(final CommodityAnalysisActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
    target.tv_sale_amount = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount, "field 'tv_sale_amount'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // The description text appears only in the exception message raised when ll_time_options is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_time_options, "method 'onViewClicked'");
    llTimeOptions = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap opens the period dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sale_num = null;
    target.tv_sale_amount = null;
    target.recycler_view = null;
    target.rl_no_data = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // Removing the listener drops its reference to the activity before llTimeOptions is released.
    llTimeOptions.setOnClickListener(null);
    llTimeOptions = null;

    super.unbind();
  }
}
