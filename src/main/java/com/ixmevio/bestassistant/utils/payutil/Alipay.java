package com.ixmevio.bestassistant.utils.payutil;

import android.app.Activity;

import com.ixmevio.bestassistant.model.PaymentModel;

/**
 * 支付宝支付. Stand-in: the billing service cannot be had, so the payment goes to {@link Billing},
 * which answers unpaid ("payment_fail").
 */
public class Alipay {

    private final Activity activity;

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    public void alipay(PaymentModel.DataBean data) {
        Billing.answer(activity);
    }
}
