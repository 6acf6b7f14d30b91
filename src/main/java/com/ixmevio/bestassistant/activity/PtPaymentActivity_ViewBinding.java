/*
 * Binds PtPaymentActivity's views and clicks: the three text views and two option icons are
 * written into the activity. The two method rows and the confirm button each get a listener that
 * forwards to onViewClicked. The clickable views are kept in fields only so unbind can detach
 * their listeners.
 */
package com.ixmevio.bestassistant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevio.bestassistant.R;

public class PtPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PtPaymentActivity target;

  private View rlAlipayView;

  private View rlWeixinpayView;

  private View btConfirmPaymentView;

  @UiThread
  public PtPaymentActivity_ViewBinding(PtPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PtPaymentActivity_ViewBinding(final PtPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
    target.iv_alipay_option = Utils.findRequiredViewAsType(source, R.id.iv_alipay_option, "field 'iv_alipay_option'", ImageView.class);
    target.iv_weixinpay_option = Utils.findRequiredViewAsType(source, R.id.iv_weixinpay_option, "field 'iv_weixinpay_option'", ImageView.class);
    // The clickable views are required too but are not stored in the activity. The quoted string
    // names the handler method in the error if one is missing.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    rlAlipayView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a fast double tap on confirm does not send two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixinpay, "method 'onViewClicked'");
    rlWeixinpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_payment, "method 'onViewClicked'");
    btConfirmPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PtPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;
    target.tv_order_code = null;
    target.tv_commodity_name = null;
    target.iv_alipay_option = null;
    target.iv_weixinpay_option = null;

    // Removing the listeners releases the anonymous classes, which still reference the activity
    // through the final target parameter.
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWeixinpayView.setOnClickListener(null);
    rlWeixinpayView = null;
    btConfirmPaymentView.setOnClickListener(null);
    btConfirmPaymentView = null;

    super.unbind();
  }
}
