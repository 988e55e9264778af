/*
 * Holds one banner item, with an id, an image URL, a link and a title, all as strings, exposed
 * through plain getters and setters; any field not filled stays null.
 */
package com.cynomex.entity;

public class BinnerData{
    private String flashId;
    private String imageurl;
    private String link;
    private String title;

    public String getFlashId() {
        return flashId;
    }

    public void setFlashId(String flashId) {
        this.flashId = flashId;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
