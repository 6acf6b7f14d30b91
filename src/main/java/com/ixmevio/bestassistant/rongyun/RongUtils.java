/*
 * Thin static wrappers around the RongIM singleton: connect with a token string, and log out of
 * that session.
 */
package com.ixmevio.bestassistant.rongyun;

import io.rong.imkit.RongIM;

/**
 * 融云聊天的连接与退出
 */
public class RongUtils {

    /**
     * 用登录返回的融云token连接融云, 之后才能收发消息
     */
    public static void connectRong(String rongtoken) {
        RongIM.getInstance().connect(rongtoken);
    }

    /**
     * 退出融云, 不再接收消息
     */
    public static void exitRong() {
        RongIM.getInstance().logout();
    }
}
