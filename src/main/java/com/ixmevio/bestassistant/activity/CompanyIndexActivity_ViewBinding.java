/*
 * Binds the company screen's three text views and two banners to the activity's fields after the
 * base activity's own bindings are made, and clears them again on unbind. A view that is missing
 * or of the wrong type makes binding throw at once, naming the field.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import com.youth.banner.Banner;

public class CompanyIndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyIndexActivity target;

  @UiThread
  public CompanyIndexActivity_ViewBinding(CompanyIndexActivity target) {
    // The activity's decor view is used as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIndexActivity_ViewBinding(CompanyIndexActivity target, View source) {
    // The base class binds its own views first, so those fields are set before these.
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in the error message.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_desc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tv_company_desc'", TextView.class);
    target.tv_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'", TextView.class);
    target.banner_company = Utils.findRequiredViewAsType(source, R.id.banner_company, "field 'banner_company'", Banner.class);
    target.banner_product = Utils.findRequiredViewAsType(source, R.id.banner_product, "field 'banner_product'", Banner.class);
  }

  @Override
  public void unbind() {
    CompanyIndexActivity target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_company_desc = null;
    target.tv_product_desc = null;
    target.banner_company = null;
    target.banner_product = null;

    // The base bindings are cleared after this class's fields, the reverse of the binding order.
    super.unbind();
  }
}
