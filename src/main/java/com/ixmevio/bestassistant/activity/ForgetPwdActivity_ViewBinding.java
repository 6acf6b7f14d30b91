/*
 * Binds the six views of ForgetPwdActivity from a root view into the activity's fields and clears
 * them again on unbind; when no root is given, the window's decor view is searched.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    // The base binding runs before the six lookups below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and it names the
    // field in the error, so a layout lacking any of these ids fails as soon as the binding is
    // constructed.
    target.et_account_phone = Utils.findRequiredViewAsType(source, R.id.et_account_phone, "field 'et_account_phone'", EditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    target.et_account_pwd = Utils.findRequiredViewAsType(source, R.id.et_account_pwd, "field 'et_account_pwd'", EditText.class);
    target.et_account_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_account_pwd_again, "field 'et_account_pwd_again'", EditText.class);
    target.tv_get_sms_code = Utils.findRequiredViewAsType(source, R.id.tv_get_sms_code, "field 'tv_get_sms_code'", TextView.class);
    target.bt_user_forget_pwd = Utils.findRequiredViewAsType(source, R.id.bt_user_forget_pwd, "field 'bt_user_forget_pwd'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // The guard makes a second unbind throw, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views before the base unbind
    // runs.
    target.et_account_phone = null;
    target.et_sms = null;
    target.et_account_pwd = null;
    target.et_account_pwd_again = null;
    target.tv_get_sms_code = null;
    target.bt_user_forget_pwd = null;

    super.unbind();
  }
}
