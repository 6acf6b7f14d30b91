/*
 * Connects MyInfoActivity to its layout. The constructor looks up the avatar and the text fields
 * by id and assigns them to the activity. It then finds each tappable row, keeps a reference to it
 * and gives it a debouncing listener that passes the row view to onViewClicked. unbind reverses
 * this: it clears the activity's view fields, detaches each row listener and drops the row
 * reference, then runs the base binding's unbind. Every lookup is required, so construction throws
 * unless the layout holds all the ids.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyInfoActivity's avatar and its seventeen value fields, and sends clicks on its sixteen
 * rows to onViewClicked (written by hand in the generated style; the screen came without one).
 */
public class MyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. The null left afterwards is how a repeated unbind is
   * detected.
   */
  private MyInfoActivity target;

  /**
   * Each row field keeps the view found for one clickable row, so unbind can remove exactly the
   * listener set on it.
   */
  private View llHeadView;

  private View llNameView;

  private View llSexView;

  private View llEmailView;

  private View llAddressView;

  private View llBirthView;

  private View llBirthplaceView;

  private View llChildView;

  private View llIdentitynumView;

  private View llHomeaddressView;

  private View llUrgentcontactView;

  private View llEntrytimeView;

  private View llMaritalsView;

  private View llNationalityView;

  private View llGraduationtimeView;

  /**
   * The phone row is bound last in the constructor and released last in unbind.
   */
  private View llPhoneView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The one-argument constructor searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    // The base binding's constructor runs first, before this class assigns any field.
    super(target, source);

    this.target = target;

    // Holds each row view between its lookup and its storage in its own field.
    View view;
    // The avatar is bound as a CircleImageView, so a view of another type under head_img makes
    // this call throw.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    // These text fields are only assigned here; what they display is set by the activity.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sexname = Utils.findRequiredViewAsType(source, R.id.tv_sexname, "field 'tv_sexname'", TextView.class);
    target.tv_department_position = Utils.findRequiredViewAsType(source, R.id.tv_department_position, "field 'tv_department_position'", TextView.class);
    target.tv_work_no = Utils.findRequiredViewAsType(source, R.id.tv_work_no, "field 'tv_work_no'", TextView.class);
    // tv_phone_num is the value text, while ll_phone below is the separate clickable row.
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_birthplace = Utils.findRequiredViewAsType(source, R.id.tv_birthplace, "field 'tv_birthplace'", TextView.class);
    target.tv_nationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tv_nationality'", TextView.class);
    target.tv_identitynum = Utils.findRequiredViewAsType(source, R.id.tv_identitynum, "field 'tv_identitynum'", TextView.class);
    target.tv_marital = Utils.findRequiredViewAsType(source, R.id.tv_marital, "field 'tv_marital'", TextView.class);
    target.tv_childstatusname = Utils.findRequiredViewAsType(source, R.id.tv_childstatusname, "field 'tv_childstatusname'", TextView.class);
    target.tv_homeaddress = Utils.findRequiredViewAsType(source, R.id.tv_homeaddress, "field 'tv_homeaddress'", TextView.class);
    target.tv_urgentcontact = Utils.findRequiredViewAsType(source, R.id.tv_urgentcontact, "field 'tv_urgentcontact'", TextView.class);
    target.tv_entrytime = Utils.findRequiredViewAsType(source, R.id.tv_entrytime, "field 'tv_entrytime'", TextView.class);
    target.tv_graduationtime = Utils.findRequiredViewAsType(source, R.id.tv_graduationtime, "field 'tv_graduationtime'", TextView.class);
    // Rows are bound in a fixed order, and unbind releases them in the same order.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    llHeadView = view;
    // Each row gets its own listener instance, but all of them call the same onViewClicked, which
    // must tell the rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string names the method, so a missing ll_name is reported against
    // onViewClicked, not against a field.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onViewClicked'");
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onViewClicked'");
    llBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthplace, "method 'onViewClicked'");
    llBirthplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_child, "method 'onViewClicked'");
    llChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identitynum, "method 'onViewClicked'");
    llIdentitynumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_homeaddress, "method 'onViewClicked'");
    llHomeaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_urgentcontact, "method 'onViewClicked'");
    llUrgentcontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entrytime, "method 'onViewClicked'");
    llEntrytimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The marital row's id is ll_maritals, while its value text is tv_marital.
    view = Utils.findRequiredView(source, R.id.ll_maritals, "method 'onViewClicked'");
    llMaritalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nationality, "method 'onViewClicked'");
    llNationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_graduationtime, "method 'onViewClicked'");
    llGraduationtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MyInfoActivity target = this.target;
    // Any call after the first throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views that were bound to it.
    target.head_img = null;
    target.tv_name = null;
    target.tv_sexname = null;
    target.tv_department_position = null;
    target.tv_work_no = null;
    target.tv_phone_num = null;
    target.tv_email = null;
    target.tv_address = null;
    target.tv_birth = null;
    target.tv_birthplace = null;
    target.tv_nationality = null;
    target.tv_identitynum = null;
    target.tv_marital = null;
    target.tv_childstatusname = null;
    target.tv_homeaddress = null;
    target.tv_urgentcontact = null;
    target.tv_entrytime = null;
    target.tv_graduationtime = null;

    // Detaching each listener before dropping its reference stops a later tap from reaching the
    // activity after unbind.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llBirthView.setOnClickListener(null);
    llBirthView = null;
    llBirthplaceView.setOnClickListener(null);
    llBirthplaceView = null;
    llChildView.setOnClickListener(null);
    llChildView = null;
    llIdentitynumView.setOnClickListener(null);
    llIdentitynumView = null;
    llHomeaddressView.setOnClickListener(null);
    llHomeaddressView = null;
    llUrgentcontactView.setOnClickListener(null);
    llUrgentcontactView = null;
    llEntrytimeView.setOnClickListener(null);
    llEntrytimeView = null;
    llMaritalsView.setOnClickListener(null);
    llMaritalsView = null;
    llNationalityView.setOnClickListener(null);
    llNationalityView = null;
    llGraduationtimeView.setOnClickListener(null);
    llGraduationtimeView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;

    // The base binding is unbound after all of this class's fields and listeners.
    super.unbind();
  }
}
