/*
 * Connects JoinCompanyActivity's eight view fields to views looked up by ID under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. The parent binding handles BaseActivity's own fields, first in the constructor and last in
 * unbind.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class JoinCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JoinCompanyActivity target;

  @UiThread
  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target) {
    // With the decor view as the root, the lookups search the whole window content, including any
    // views BaseActivity adds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target, View source) {
    // The base class binds its fields first, so the activity's inherited views are set before its
    // own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error that names the field given in the string when the
    // ID is missing from the layout or the view has another type, so a layout change shows up at
    // bind time.
    target.et_company_id = Utils.findRequiredViewAsType(source, R.id.et_company_id, "field 'et_company_id'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_account_phone = Utils.findRequiredViewAsType(source, R.id.et_account_phone, "field 'et_account_phone'", EditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    target.et_account_pwd = Utils.findRequiredViewAsType(source, R.id.et_account_pwd, "field 'et_account_pwd'", EditText.class);
    target.et_account_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_account_pwd_again, "field 'et_account_pwd_again'", EditText.class);
    target.tv_get_sms_code = Utils.findRequiredViewAsType(source, R.id.tv_get_sms_code, "field 'tv_get_sms_code'", TextView.class);
    target.bt_join_company = Utils.findRequiredViewAsType(source, R.id.bt_join_company, "field 'bt_join_company'", Button.class);
  }

  @Override
  public void unbind() {
    JoinCompanyActivity target = this.target;
    // Unbinding works once only. target is cleared before the fields are, so a second call hits
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_company_id = null;
    target.et_user_name = null;
    target.et_account_phone = null;
    target.et_sms = null;
    target.et_account_pwd = null;
    target.et_account_pwd_again = null;
    target.tv_get_sms_code = null;
    target.bt_join_company = null;

    // The parent's fields are released after this class's own fields, the reverse of the binding
    // order.
    super.unbind();
  }
}
