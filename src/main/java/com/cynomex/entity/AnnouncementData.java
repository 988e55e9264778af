package com.cynomex.entity;

/**
 * One announcement: title, content, creation time as text and picture URL.
 */
public class AnnouncementData {
    private String title;
    private String content;
    private String createTimeStr;
    private String imageurl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getImageurl() {
        return imageurl;
    }
}
