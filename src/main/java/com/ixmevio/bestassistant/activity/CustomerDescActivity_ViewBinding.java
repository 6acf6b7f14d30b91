/*
 * Connects the seventeen TextView fields of CustomerDescActivity to views looked up by id under a
 * root view, and clears them on unbind. The one-argument constructor uses the window's decor view
 * as that root and delegates to the two-argument form. That form runs the base binding first and
 * then fills each field. Unbind rejects a second call, nulls every field so the activity keeps no
 * view references, and then lets the base class clear its own bindings. Every id listed here must
 * exist in the layout, or construction throws.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class CustomerDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its null state is what the guard in unbind checks.
   */
  private CustomerDescActivity target;

  @UiThread
  public CustomerDescActivity_ViewBinding(CustomerDescActivity target) {
    // Requires the content view to be set already, since the lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDescActivity_ViewBinding(CustomerDescActivity target, View source) {
    // The base binding runs first, so the base fields are in place before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_flollow_step = Utils.findRequiredViewAsType(source, R.id.tv_flollow_step, "field 'tv_flollow_step'", TextView.class);
    target.tv_customer_orgin = Utils.findRequiredViewAsType(source, R.id.tv_customer_orgin, "field 'tv_customer_orgin'", TextView.class);
    target.tv_customer_level = Utils.findRequiredViewAsType(source, R.id.tv_customer_level, "field 'tv_customer_level'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
    target.tv_contact_position = Utils.findRequiredViewAsType(source, R.id.tv_contact_position, "field 'tv_contact_position'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_sexname = Utils.findRequiredViewAsType(source, R.id.tv_sexname, "field 'tv_sexname'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.tv_contact_address = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tv_contact_address'", TextView.class);
    target.tv_contact_remarks = Utils.findRequiredViewAsType(source, R.id.tv_contact_remarks, "field 'tv_contact_remarks'", TextView.class);
    target.tv_follow_up_person = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_person, "field 'tv_follow_up_person'", TextView.class);
    target.tv_create_person = Utils.findRequiredViewAsType(source, R.id.tv_create_person, "field 'tv_create_person'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the guard above.
    this.target = null;

    target.tv_customer_name = null;
    target.tv_address = null;
    target.tv_flollow_step = null;
    target.tv_customer_orgin = null;
    target.tv_customer_level = null;
    target.tv_create_time = null;
    target.tv_contact_name = null;
    target.tv_contact_phone = null;
    target.tv_contact_position = null;
    target.tv_wechat = null;
    target.tv_sexname = null;
    target.tv_birth = null;
    target.tv_hobby = null;
    target.tv_contact_address = null;
    target.tv_contact_remarks = null;
    target.tv_follow_up_person = null;
    target.tv_create_person = null;

    // Runs last, after this class's fields are cleared, which reverses the constructor's order.
    super.unbind();
  }
}
