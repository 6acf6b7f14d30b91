/*
 * Looks up the six views of EditCompanyAcitvity by id and assigns them to its fields, after the
 * base binding has run, and sets them back to null on unbind. The one-argument constructor uses
 * the window's decor view as the search root. findRequiredViewAsType throws when a view is missing
 * or has the wrong type.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class EditCompanyAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private EditCompanyAcitvity target;

  @UiThread
  public EditCompanyAcitvity_ViewBinding(EditCompanyAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyAcitvity_ViewBinding(EditCompanyAcitvity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview_company = Utils.findRequiredViewAsType(source, R.id.recyclerview_company, "field 'recyclerview_company'", RecyclerView.class);
    target.recyclerview_product = Utils.findRequiredViewAsType(source, R.id.recyclerview_product, "field 'recyclerview_product'", RecyclerView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_desc = Utils.findRequiredViewAsType(source, R.id.et_company_desc, "field 'et_company_desc'", EditText.class);
    target.et_product_desc = Utils.findRequiredViewAsType(source, R.id.et_product_desc, "field 'et_product_desc'", EditText.class);
    target.bt_edit_company = Utils.findRequiredViewAsType(source, R.id.bt_edit_company, "field 'bt_edit_company'", Button.class);
  }

  @Override
  public void unbind() {
    EditCompanyAcitvity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_company = null;
    target.recyclerview_product = null;
    target.et_company_name = null;
    target.et_company_desc = null;
    target.et_product_desc = null;
    target.bt_edit_company = null;

    // The subclass clears its own fields first, then lets the base binding release the rest.
    super.unbind();
  }
}
