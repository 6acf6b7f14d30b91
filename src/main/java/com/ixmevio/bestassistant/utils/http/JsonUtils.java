/*
 * Reads one top-level field from JSON object text, as a string or an int, and returns a fallback
 * value instead of throwing when the text is null, not a JSON object, or lacks the field.
 */
package com.ixmevio.bestassistant.utils.http;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static String getSinglePara(String data, String paraName) {
        try {
            if (data != null) {
                JSONObject jsonObj = new JSONObject(data);
                // getString turns a number into its text, so a numeric code of 200 reads as "200".
                return jsonObj.getString(paraName);
            }
            return "";
        } catch (JSONException e) {
            return "";
        }
    }

    public static int getIntPara(String data, String paraName) {
        try {
            if (data != null) {
                JSONObject jsonObj = new JSONObject(data);
                return jsonObj.getInt(paraName);
            }
            // -1024 covers null text, bad JSON, a missing field and non-numeric values alike, so a
            // real -1024 can't be told apart from a failure.
            return -1024;
        } catch (JSONException e) {
            e.printStackTrace();
            return -1024;
        }

    }

}
