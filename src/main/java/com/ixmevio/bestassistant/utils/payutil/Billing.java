package com.ixmevio.bestassistant.utils.payutil;

import android.app.Activity;

import com.ixmevio.bestassistant.model.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the billing service behind Alipay and WeChat Pay (a payment service that is not
 * rebuilt): no money can move here, so every payment answers unpaid and "payment_fail" is posted.
 */
public final class Billing {

    private Billing() {
    }

    /** Answers the payment on the screen's main thread, as the SDKs' callbacks do. */
    static void answer(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventBusModel("payment_fail"));
            }
        });
    }
}
