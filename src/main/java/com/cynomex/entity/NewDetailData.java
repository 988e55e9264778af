/*
 * The fields have no setters or constructor, so they stay null unless filled reflectively, as by
 * the Gson parsing in RequestManager. Each getter returns its field as stored, null included.
 */
package com.cynomex.entity;

/**
 * One news detail: id, title, issue time, source, HTML content and link.
 */
public class NewDetailData {
    private String newsId;
    private String title;
    private String issuestime;
    private String source;
    private String content;
    private String link;

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getIssuestime() {
        return issuestime;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
