/*
 * Connects MemberInfoActivity's annotated fields and click handler to the views of its layout,
 * building on the base binding for inherited fields. The constructor looks up each required view
 * by id, casts it to the field's type, stores it in the activity and, for clickable ids, attaches
 * a debouncing listener that forwards to onViewClicked. It keeps its own references to those
 * clickable views so unbind can detach the listeners later. unbind reverses everything once and
 * refuses a second call.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MemberInfoActivity target;

  /**
   * Kept only so unbind can remove the listener; each of these five fields references a view that
   * carries one.
   */
  private View tvCopyEamilView;

  private View cardviewPrivacyView;

  private View cardviewPermissionView;

  private View cardviewLocationView;

  private View llPhoneView;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Without a given root, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    // The base binding runs first so inherited fields are set before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing from the layout
    // or the view has another type.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_department_position = Utils.findRequiredViewAsType(source, R.id.tv_department_position, "field 'tv_department_position'", TextView.class);
    target.tv_work_no = Utils.findRequiredViewAsType(source, R.id.tv_work_no, "field 'tv_work_no'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Looked up uncast first because the same view serves both the field and the listener; the
    // description names both, so an error reports each use.
    view = Utils.findRequiredView(source, R.id.tv_copy_eamil, "field 'tv_copy_eamil' and method 'onViewClicked'");
    target.tv_copy_eamil = Utils.castView(view, R.id.tv_copy_eamil, "field 'tv_copy_eamil'", TextView.class);
    tvCopyEamilView = view;
    // Debouncing drops a click that arrives right after another, so a double tap cannot open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_privacy, "field 'cardview_privacy' and method 'onViewClicked'");
    target.cardview_privacy = Utils.castView(view, R.id.cardview_privacy, "field 'cardview_privacy'", CardView.class);
    cardviewPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_permission, "field 'cardview_permission' and method 'onViewClicked'");
    target.cardview_permission = Utils.castView(view, R.id.cardview_permission, "field 'cardview_permission'", CardView.class);
    cardviewPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_location, "field 'cardview_location' and method 'onViewClicked'");
    target.cardview_location = Utils.castView(view, R.id.cardview_location, "field 'cardview_location'", CardView.class);
    cardviewLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_phone has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_img = null;
    target.tv_username = null;
    target.iv_sex = null;
    target.tv_department_position = null;
    target.tv_work_no = null;
    target.tv_phone_num = null;
    target.tv_email = null;
    target.tv_address = null;
    target.tv_copy_eamil = null;
    target.cardview_privacy = null;
    target.cardview_permission = null;
    target.cardview_location = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    tvCopyEamilView.setOnClickListener(null);
    tvCopyEamilView = null;
    cardviewPrivacyView.setOnClickListener(null);
    cardviewPrivacyView = null;
    cardviewPermissionView.setOnClickListener(null);
    cardviewPermissionView = null;
    cardviewLocationView.setOnClickListener(null);
    cardviewLocationView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
