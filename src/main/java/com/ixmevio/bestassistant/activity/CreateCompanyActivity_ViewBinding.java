/*
 * Binds CreateCompanyActivity's annotated view fields to views found under a source view, and
 * routes clicks on the two legal-text views to onViewClicked. unbind reverses all of this. The
 * one-argument constructor searches the activity's whole window. view7f09046a and view7f0903fd
 * keep the two click targets so unbind can detach their listeners.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.customview.checkbox.SmoothCheckBox;

public class CreateCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateCompanyActivity target;

  private View view7f09046a;

  private View view7f0903fd;

  @UiThread
  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyActivity_ViewBinding(final CreateCompanyActivity target, View source) {
    // Base-class bindings are made first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails, citing the quoted field description, when an id is missing or
    // has the wrong type. This makes layout mismatches show up at bind time rather than later as
    // null fields.
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_desc = Utils.findRequiredViewAsType(source, R.id.et_company_desc, "field 'et_company_desc'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_account_phone = Utils.findRequiredViewAsType(source, R.id.et_account_phone, "field 'et_account_phone'", EditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    target.et_account_pwd = Utils.findRequiredViewAsType(source, R.id.et_account_pwd, "field 'et_account_pwd'", EditText.class);
    target.et_account_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_account_pwd_again, "field 'et_account_pwd_again'", EditText.class);
    target.tv_get_sms_code = Utils.findRequiredViewAsType(source, R.id.tv_get_sms_code, "field 'tv_get_sms_code'", TextView.class);
    target.bt_create_company = Utils.findRequiredViewAsType(source, R.id.bt_create_company, "field 'bt_create_company'", Button.class);
    target.smoothcheckbox = Utils.findRequiredViewAsType(source, R.id.smoothcheckbox, "field 'smoothcheckbox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fwtk, "method 'onViewClicked'");
    view7f09046a = view;
    // The debouncing listener hands the clicked view to onViewClicked, which chooses its action by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bmxy, "method 'onViewClicked'");
    view7f0903fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCompanyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_company_name = null;
    target.et_company_desc = null;
    target.et_user_name = null;
    target.et_account_phone = null;
    target.et_sms = null;
    target.et_account_pwd = null;
    target.et_account_pwd_again = null;
    target.tv_get_sms_code = null;
    target.bt_create_company = null;
    target.smoothcheckbox = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f0903fd.setOnClickListener(null);
    view7f0903fd = null;

    // Base-class bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
