/*
 * Connects a SiteFollowUpIndexActivity to its layout with ButterKnife. It looks up nine views in
 * the given root, assigns them to the activity's bound fields, and wires the customer row so that
 * a click calls the activity's onViewClicked. The one-argument constructor uses the window's decor
 * view as the root. unbind reverses all of this, including removing the click listener, and may
 * run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SiteFollowUpIndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SiteFollowUpIndexActivity target;

  /**
   * Kept so that unbind can detach the click listener set on the customer row.
   */
  private View llCustomerView;

  @UiThread
  public SiteFollowUpIndexActivity_ViewBinding(SiteFollowUpIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteFollowUpIndexActivity_ViewBinding(final SiteFollowUpIndexActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvFollowName = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'tvFollowName'", TextView.class);
    target.tvFollowDate = Utils.findRequiredViewAsType(source, R.id.tv_follow_date, "field 'tvFollowDate'", TextView.class);
    target.tvFollowContent = Utils.findRequiredViewAsType(source, R.id.tv_follow_content, "field 'tvFollowContent'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.FollowShow = Utils.findRequiredViewAsType(source, R.id.follow_show, "field 'FollowShow'", RecyclerView.class);
    target.replyFollowUpList = Utils.findRequiredViewAsType(source, R.id.reply_follow_up_list, "field 'replyFollowUpList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    // findRequiredView fails if the layout has no ll_customer view, just as the field lookups
    // above do for their ids.
    View view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    llCustomerView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SiteFollowUpIndexActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFollowName = null;
    target.tvFollowDate = null;
    target.tvFollowContent = null;
    target.headImg = null;
    target.FollowShow = null;
    target.replyFollowUpList = null;
    target.refreshLayout = null;
    target.rl_no_data = null;
    target.tv_customer_name = null;

    llCustomerView.setOnClickListener(null);
    llCustomerView = null;

    super.unbind();
  }
}
