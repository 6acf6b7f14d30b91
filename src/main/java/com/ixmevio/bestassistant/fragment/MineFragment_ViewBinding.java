/*
 * Connects MineFragment's six display views by id and puts a click listener on each of nine rows,
 * every one forwarding the tapped view to onViewClicked, which tells them apart by id. The base
 * class binding runs first in the constructor and last in unbind. unbind clears the display
 * fields, detaches every row listener and drops the row references, and it may be called only
 * once.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineFragment target;

  /**
   * The row views are kept only so unbind can detach their listeners.
   */
  private View llMyInfo;

  private View llVip;

  private View llVipStatue;

  private View llCompany;

  private View llLoginWebsite;

  private View llSetting;

  private View llFeedback;

  private View llRecommend;

  private View llUseInfo;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the layout has no view with the id or the view is of another
    // type.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_autyname = Utils.findRequiredViewAsType(source, R.id.tv_autyname, "field 'tv_autyname'", TextView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_vip_date = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tv_vip_date'", TextView.class);
    target.tv_department_position = Utils.findRequiredViewAsType(source, R.id.tv_department_position, "field 'tv_department_position'", TextView.class);
    View view;
    // The description string is used only in the error raised when the row is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_my_info, "method 'onViewClicked'");
    llMyInfo = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the tapped view is passed on
        // so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    llVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_statue, "method 'onViewClicked'");
    llVipStatue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
    llCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_website, "method 'onViewClicked'");
    llLoginWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    llFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    llRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_info, "method 'onViewClicked'");
    llUseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind ends here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_img = null;
    target.tv_username = null;
    target.tv_autyname = null;
    target.tv_vip_name = null;
    target.tv_vip_date = null;
    target.tv_department_position = null;

    // Removing the listeners stops the rows from holding references back to the fragment after
    // unbinding.
    llMyInfo.setOnClickListener(null);
    llMyInfo = null;
    llVip.setOnClickListener(null);
    llVip = null;
    llVipStatue.setOnClickListener(null);
    llVipStatue = null;
    llCompany.setOnClickListener(null);
    llCompany = null;
    llLoginWebsite.setOnClickListener(null);
    llLoginWebsite = null;
    llSetting.setOnClickListener(null);
    llSetting = null;
    llFeedback.setOnClickListener(null);
    llFeedback = null;
    llRecommend.setOnClickListener(null);
    llRecommend = null;
    llUseInfo.setOnClickListener(null);
    llUseInfo = null;

    // The base class clears its own bindings last, in the reverse order of the constructor.
    super.unbind();
  }
}
