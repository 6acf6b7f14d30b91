/*
 * Holds the WX_APP_ID string as a shared interface constant.
 */
package com.ixmevio.bestassistant.constant;

public interface PaymentConstant {

    String WX_APP_ID = "YOUR_WX_APP_ID";
}
