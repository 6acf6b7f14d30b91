/*
 * Connects NewSupplierActivity to its layout. The constructor looks up each annotated view by id,
 * assigns it to the matching field of the activity, and attaches a click listener to the ll_sex
 * row that forwards to onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and it may run only once per binding.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class NewSupplierActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewSupplierActivity target;

  /**
   * Kept so unbind can remove the listener it attached to the ll_sex row.
   */
  private View view7f0901cf;

  @UiThread
  public NewSupplierActivity_ViewBinding(NewSupplierActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSupplierActivity_ViewBinding(final NewSupplierActivity target, View source) {
    // The superclass binding runs before any field of this activity is assigned.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type. The quoted text names the field in that error.
    target.et_companyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'et_companyname'", EditText.class);
    target.et_companybusinesscode = Utils.findRequiredViewAsType(source, R.id.et_companybusinesscode, "field 'et_companybusinesscode'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_contactname = Utils.findRequiredViewAsType(source, R.id.et_contactname, "field 'et_contactname'", EditText.class);
    target.et_contactphone = Utils.findRequiredViewAsType(source, R.id.et_contactphone, "field 'et_contactphone'", EditText.class);
    target.et_contactlandlinephone = Utils.findRequiredViewAsType(source, R.id.et_contactlandlinephone, "field 'et_contactlandlinephone'", EditText.class);
    target.et_contactposition = Utils.findRequiredViewAsType(source, R.id.et_contactposition, "field 'et_contactposition'", EditText.class);
    target.tv_sexname = Utils.findRequiredViewAsType(source, R.id.tv_sexname, "field 'tv_sexname'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view7f0901cf = view;
    // The debouncing listener drops a click that follows right after another, so a quick double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSupplierActivity target = this.target;
    // A second call fails fast instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_companyname = null;
    target.et_companybusinesscode = null;
    target.et_bank = null;
    target.et_bank_no = null;
    target.et_address = null;
    target.et_contactname = null;
    target.et_contactphone = null;
    target.et_contactlandlinephone = null;
    target.et_contactposition = null;
    target.tv_sexname = null;
    target.et_email = null;
    target.et_remarks = null;

    // Detaching the listener removes the row's reference back to the activity held through the
    // anonymous class.
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;

    // The superclass is unbound last, after this class has released everything it set up.
    super.unbind();
  }
}
