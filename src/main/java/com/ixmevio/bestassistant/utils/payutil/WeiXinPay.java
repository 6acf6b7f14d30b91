package com.ixmevio.bestassistant.utils.payutil;

import android.app.Activity;

import com.ixmevio.bestassistant.model.PaymentModel;

/**
 * 微信支付. Stand-in: the billing service cannot be had, so the payment goes to {@link Billing},
 * which answers unpaid ("payment_fail").
 */
public class WeiXinPay {

    private final Activity activity;

    public WeiXinPay(Activity activity) {
        this.activity = activity;
    }

    public void WeixinPay(PaymentModel.DataBean data) {
        Billing.answer(activity);
    }
}
