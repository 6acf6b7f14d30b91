/*
 * Butter Knife binding for VipInfoActivity: assigns the four text views from the root view after
 * the base binding runs, and on unbind nulls them and then clears the base fields. A second unbind
 * throws.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class VipInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipInfoActivity target;

  @UiThread
  public VipInfoActivity_ViewBinding(VipInfoActivity target) {
    // Defaults to the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInfoActivity_ViewBinding(VipInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_vip_num = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tv_vip_num'", TextView.class);
    target.tv_vip_content = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tv_vip_content'", TextView.class);
  }

  @Override
  public void unbind() {
    VipInfoActivity target = this.target;
    // A repeated unbind fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_vip_name = null;
    target.tv_vip_num = null;
    target.tv_vip_content = null;

    super.unbind();
  }
}
