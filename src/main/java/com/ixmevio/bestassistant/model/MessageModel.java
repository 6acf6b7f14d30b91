/*
 * Holds one message's title, time, content and read flag, stored and returned as given.
 */
package com.ixmevio.bestassistant.model;

/**
 * 一条消息
 */
public class MessageModel {

    private String title;
    private String dateTime;
    private String content;
    /**
     * Defaults to false, so a new message counts as unread. Its getter is named getIsread rather
     * than using the is form.
     */
    private boolean isread;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }
}
