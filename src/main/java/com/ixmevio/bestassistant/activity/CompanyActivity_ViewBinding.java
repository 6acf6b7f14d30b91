/*
 * Binds CompanyActivity's name, code and card views, and routes clicks on ll_company and
 * ll_unbind_company to target.onViewClicked, which switches on the view id. When only the activity
 * is given, the source is its decor view. The two clickable views are kept in fields so that
 * unbind can detach their listeners before the base bindings are cleared.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class CompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View llCompanyView;

  private View llUnbindCompanyView;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_code = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tv_company_code'", TextView.class);
    target.card_view_unbind = Utils.findRequiredViewAsType(source, R.id.card_view_unbind, "field 'card_view_unbind'", CardView.class);
    View view;
    // The text "method 'onViewClicked'" is what the exception names if this view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
    llCompanyView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // fast double tap does not open two screens or stacked dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unbind_company, "method 'onViewClicked'");
    llUnbindCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_company_code = null;
    target.card_view_unbind = null;

    // Listeners are detached before the view references are dropped, so these views no longer call
    // into the unbound activity.
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llUnbindCompanyView.setOnClickListener(null);
    llUnbindCompanyView = null;

    super.unbind();
  }
}
