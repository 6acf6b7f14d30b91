/*
 * Copies a map into a TreeMap so keys iterate in ascending natural order.
 */
package com.ixmevio.bestassistant.utils;

import java.util.Map;
import java.util.TreeMap;

public class EncryptionUtils {

    /**
     * 按key的字母升序排列
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        return new TreeMap<>(map);
    }
}
