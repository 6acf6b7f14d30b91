/*
 * Names the two storage keys user_info and location_info as constants.
 */
package com.ixmevio.bestassistant.constant;

public interface SpConsts {

    String USER_IFNO = "user_info";
    String LOCATION_INFO="location_info";
}
