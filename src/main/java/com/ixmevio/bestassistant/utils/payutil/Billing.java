package com.ixmevio.bestassistant.utils.payutil;

import android.app.Activity;

import com.ixmevio.bestassistant.model.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the billing service behind Alipay and WeChat Pay (a payment service that is not
 * rebuilt): no money can move here, so every payment answers unpaid and "payment_fail" is posted.
 * Only tests set {@link #paid} to true, to follow the "payment_success" path.
 */
public final class Billing {

    /** What the stand-in answers; false (unpaid) unless a test sets it. */
    public static volatile boolean paid = false;

    private Billing() {
    }

    /** Answers the payment on the screen's main thread, as the SDKs' callbacks do. */
    static void answer(Activity activity) {
        final boolean result = paid;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventBusModel(result ? "payment_success" : "payment_fail"));
            }
        });
    }
}
