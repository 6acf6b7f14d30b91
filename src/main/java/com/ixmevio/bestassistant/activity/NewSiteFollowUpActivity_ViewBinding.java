/*
 * Connects a NewSiteFollowUpActivity to its layout. Each annotated view is looked up by id and
 * stored in the activity's fields, and three clickable views, ll_group_member, bt_create_follow
 * and ll_customer, get debounced listeners that forward to the activity's onViewClicked. The
 * clickable views are also held in this object's own fields so that unbind can remove their
 * listeners and clear every reference the constructor set.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class NewSiteFollowUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewSiteFollowUpActivity target;

  private View llGroupMemberView;

  private View btCreateFollowView;

  private View llCustomerView;

  @UiThread
  public NewSiteFollowUpActivity_ViewBinding(NewSiteFollowUpActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSiteFollowUpActivity_ViewBinding(final NewSiteFollowUpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    target.llFollowTitle = Utils.findRequiredViewAsType(source, R.id.ll_follow_title, "field 'llFollowTitle'", LinearLayout.class);
    target.etGroupDesc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'etGroupDesc'", EditText.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    View view;
    // The group member row is both a field and a click target, so one lookup serves both:
    // findRequiredView gets the view, castView checks its type for the field, and the same view
    // then gets the listener; the create button below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_group_member, "field 'llGroupMember' and method 'onViewClicked'");
    target.llGroupMember = Utils.castView(view, R.id.ll_group_member, "field 'llGroupMember'", LinearLayout.class);
    llGroupMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRecyclerViewPic = Utils.findRequiredViewAsType(source, R.id.pic_follow, "field 'mRecyclerViewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_create_follow, "field 'btCreateFollow' and method 'onViewClicked'");
    target.btCreateFollow = Utils.castView(view, R.id.bt_create_follow, "field 'btCreateFollow'", Button.class);
    btCreateFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    // ll_customer is only a click target, so it gets no field on the activity, only llCustomerView
    // here.
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    llCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSiteFollowUpActivity target = this.target;
    // A second unbind throws, because the target and view fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGroupName = null;
    target.llFollowTitle = null;
    target.etGroupDesc = null;
    target.tvMemberNum = null;
    target.llGroupMember = null;
    target.recyclerview = null;
    target.mRecyclerViewPic = null;
    target.btCreateFollow = null;
    target.tv_customer_name = null;

    // Each listener is cleared before its view reference is dropped; the listeners capture the
    // activity, so leaving them in place would keep it reachable from the views.
    llGroupMemberView.setOnClickListener(null);
    llGroupMemberView = null;
    btCreateFollowView.setOnClickListener(null);
    btCreateFollowView = null;
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;

    super.unbind();
  }
}
