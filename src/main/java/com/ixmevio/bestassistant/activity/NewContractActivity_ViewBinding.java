/*
 * Connects NewContractActivity's annotated fields and click handler to views found under a root
 * view, and undoes both in unbind. Each field is looked up by its id, type-checked and assigned
 * directly on the activity. Six clickable rows get a debouncing listener that forwards to
 * onViewClicked, and those rows are kept in fields so unbind can detach them. The base class
 * binding runs first when binding and last when unbinding.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class NewContractActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewContractActivity target;

  /**
   * These fields hold the six clickable rows only so that unbind can remove their listeners later.
   */
  private View view2131296661;

  private View view2131296666;

  private View view2131296699;

  private View view2131296701;

  private View view2131296721;

  private View view2131296722;

  @UiThread
  public NewContractActivity_ViewBinding(NewContractActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewContractActivity_ViewBinding(final NewContractActivity target, View source) {
    // The superclass binds BaseActivity's own views before this class binds anything.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing from the
    // layout or the view has another type, so a layout change shows up at bind time.
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_contract_code = Utils.findRequiredViewAsType(source, R.id.et_contract_code, "field 'et_contract_code'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.et_contract_price = Utils.findRequiredViewAsType(source, R.id.et_contract_price, "field 'et_contract_price'", EditText.class);
    target.tv_sign_username = Utils.findRequiredViewAsType(source, R.id.tv_sign_username, "field 'tv_sign_username'", TextView.class);
    target.et_replacementramarks = Utils.findRequiredViewAsType(source, R.id.et_replacementramarks, "field 'et_replacementramarks'", EditText.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // The description string is used only in the error raised when the row is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    view2131296661 = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same method; the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_time, "method 'onViewClicked'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_person, "method 'onViewClicked'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target, then clears it, so a second unbind call hits the null check and throws
    // instead of running twice.
    NewContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that belong to the old layout.
    target.tv_customer_name = null;
    target.tv_order_code = null;
    target.recyclerview = null;
    target.et_title = null;
    target.et_contract_code = null;
    target.et_remarks = null;
    target.et_contract_price = null;
    target.tv_sign_username = null;
    target.et_replacementramarks = null;
    target.tv_order_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // Removing the listeners breaks the link from each row back to the activity through its
    // anonymous listener.
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;

    // The base binding is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
