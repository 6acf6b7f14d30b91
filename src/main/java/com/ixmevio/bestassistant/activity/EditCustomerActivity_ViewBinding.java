/*
 * Connects EditCustomerActivity to its customer and contact form: the constructor looks up sixteen
 * views into the activity's fields, then wires four clickable views (rl_add_follow, ll_sex,
 * ll_birth and bt_delete) to the activity's single onViewClicked handler. Those four views are
 * also kept here, because the activity has no field for them and unbind needs them to detach
 * listeners. Binding must happen after the layout is in place, since every lookup is required, and
 * unbind may be called only once.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;
import de.hdodenhof.circleimageview.CircleImageView;
import org.angmarch.views.NiceSpinner;

/**
 * Binds the activity's fields and click handlers to views in the inflated layout (written by hand
 * in the generated style). unbind reverses every binding.
 */
public class EditCustomerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this to reject a
   * second call.
   */
  private EditCustomerActivity target;

  /**
   * The four view fields exist only for unbind, which must clear listeners on the same views the
   * constructor wired.
   */
  private View view_rl_add_follow;

  private View view_ll_sex;

  private View view_ll_birth;

  private View view_bt_delete;

  @UiThread
  public EditCustomerActivity_ViewBinding(EditCustomerActivity target) {
    // The single-argument form binds against the window's decor view, so ids are resolved in the
    // whole view tree of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCustomerActivity_ViewBinding(final EditCustomerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException quoting its field if the id is missing or
    // the view cannot be cast, e.g. a layout without nice_spinner_rank fails here at startup.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.nice_spinner_follow_up = Utils.findRequiredViewAsType(source, R.id.nice_spinner_follow_up, "field 'nice_spinner_follow_up'", NiceSpinner.class);
    target.nice_spinner_orgin = Utils.findRequiredViewAsType(source, R.id.nice_spinner_orgin, "field 'nice_spinner_orgin'", NiceSpinner.class);
    target.nice_spinner_rank = Utils.findRequiredViewAsType(source, R.id.nice_spinner_rank, "field 'nice_spinner_rank'", NiceSpinner.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.et_contact_position = Utils.findRequiredViewAsType(source, R.id.et_contact_position, "field 'et_contact_position'", EditText.class);
    target.et_wechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'et_wechat'", EditText.class);
    target.tv_sexname = Utils.findRequiredViewAsType(source, R.id.tv_sexname, "field 'tv_sexname'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.et_hobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'et_hobby'", EditText.class);
    target.et_contact_address = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'et_contact_address'", EditText.class);
    target.et_contact_remarks = Utils.findRequiredViewAsType(source, R.id.et_contact_remarks, "field 'et_contact_remarks'", EditText.class);
    // head_img must be a CircleImageView in the layout; a plain ImageView with this id fails the
    // type check.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // All four views forward to onViewClicked with the clicked view, so the activity tells them
    // apart by id; each debouncing wrapper ignores further taps until it re-enables itself.
    view = Utils.findRequiredView(source, R.id.rl_add_follow, "method 'onViewClicked'");
    view_rl_add_follow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view_ll_sex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onViewClicked'");
    view_ll_birth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "method 'onViewClicked'");
    view_bt_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCustomerActivity target = this.target;
    // Reading and then nulling the target first makes a repeat call fail fast, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_address = null;
    target.nice_spinner_follow_up = null;
    target.nice_spinner_orgin = null;
    target.nice_spinner_rank = null;
    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.et_contact_position = null;
    target.et_wechat = null;
    target.tv_sexname = null;
    target.tv_birth = null;
    target.et_hobby = null;
    target.et_contact_address = null;
    target.et_contact_remarks = null;
    target.head_img = null;
    target.tv_name = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which capture
    // the activity.
    view_rl_add_follow.setOnClickListener(null);
    view_rl_add_follow = null;
    view_ll_sex.setOnClickListener(null);
    view_ll_sex = null;
    view_ll_birth.setOnClickListener(null);
    view_ll_birth = null;
    view_bt_delete.setOnClickListener(null);
    view_bt_delete = null;

    // Parent state is released after this class's own fields, the reverse of construction.
    super.unbind();
  }
}
