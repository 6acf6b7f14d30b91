/*
 * Finds the password, phone and code fields, the confirm button and the code label in
 * ChangePhoneActivity's layout and stores them in its fields, after the base class binds the title
 * bar. It sets no click listeners, because the activity attaches those itself in initView. unbind
 * clears the fields, then calls the base unbind, and throws if called twice.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type.
    target.et_account_pwd = Utils.findRequiredViewAsType(source, R.id.et_account_pwd, "field 'et_account_pwd'", EditText.class);
    target.et_account_phone = Utils.findRequiredViewAsType(source, R.id.et_account_phone, "field 'et_account_phone'", EditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    target.bt_change_phone = Utils.findRequiredViewAsType(source, R.id.bt_change_phone, "field 'bt_change_phone'", Button.class);
    target.tv_get_sms_code = Utils.findRequiredViewAsType(source, R.id.tv_get_sms_code, "field 'tv_get_sms_code'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account_pwd = null;
    target.et_account_phone = null;
    target.et_sms = null;
    target.bt_change_phone = null;
    target.tv_get_sms_code = null;

    super.unbind();
  }
}
