/*
 * Connects ChangePwdActivity's annotated fields to views in its layout and later detaches them.
 * The constructor lets the base binding run first, then looks up each id in the source view and
 * casts it to the field's type. unbind nulls the same fields before delegating to the base.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class ChangePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePwdActivity target;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the description
    // string names the field in that error.
    target.et_account_pwd = Utils.findRequiredViewAsType(source, R.id.et_account_pwd, "field 'et_account_pwd'", EditText.class);
    target.et_account_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_account_pwd_again, "field 'et_account_pwd_again'", EditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    target.tv_get_sms_code = Utils.findRequiredViewAsType(source, R.id.tv_get_sms_code, "field 'tv_get_sms_code'", TextView.class);
    target.bt_user_change_pwd = Utils.findRequiredViewAsType(source, R.id.bt_user_change_pwd, "field 'bt_user_change_pwd'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account_pwd = null;
    target.et_account_pwd_again = null;
    target.et_sms = null;
    target.tv_get_sms_code = null;
    target.bt_user_change_pwd = null;

    super.unbind();
  }
}
