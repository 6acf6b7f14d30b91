/*
 * Holds the per-page row count used by paged requests, as a String.
 */
package com.ixmevio.bestassistant.utils;

/**
 * 公用配置
 */
public class ConfigUtil {

    public static final String PAGE_SIZE = "12";//分页请求的每页条数
}
