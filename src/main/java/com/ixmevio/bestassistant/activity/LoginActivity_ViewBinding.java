/*
 * Binds LoginActivity's phone and password fields and its login button, and sends clicks on
 * the three links below the form to onViewClicked.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

/**
 * Binds LoginActivity's two input fields and its login button. It also attaches debouncing click
 * listeners to the three link views, and these forward to onViewClicked.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * The link views are kept so unbind can detach the listeners set on them.
   */
  private View view_tv_forget_pwd;

  private View view_tv_create_company;

  private View view_tv_join_company;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, the search root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each of the three link lookups, then stored in the link's own field.
    View view;
    target.et_account_phone = Utils.findRequiredViewAsType(source, R.id.et_account_phone, "field 'et_account_phone'", EditText.class);
    target.et_account_pwd = Utils.findRequiredViewAsType(source, R.id.et_account_pwd, "field 'et_account_pwd'", EditText.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    // findRequiredView throws if the link is absent, so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    view_tv_forget_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_company, "method 'onViewClicked'");
    view_tv_create_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_company, "method 'onViewClicked'");
    view_tv_join_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Only the first unbind succeeds; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account_phone = null;
    target.et_account_pwd = null;
    target.bt_login = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the activity.
    view_tv_forget_pwd.setOnClickListener(null);
    view_tv_forget_pwd = null;
    view_tv_create_company.setOnClickListener(null);
    view_tv_create_company = null;
    view_tv_join_company.setOnClickListener(null);
    view_tv_join_company = null;

    // Base bindings are released last.
    super.unbind();
  }
}
