package com.ixmevio.bestassistant.rongyun;

import io.rong.imkit.RongIM;

/**
 * 融云聊天的连接与退出
 */
public class RongUtils {

    /**
     * 退出融云, 不再接收消息
     */
    public static void exitRong() {
        RongIM.getInstance().logout();
    }
}
