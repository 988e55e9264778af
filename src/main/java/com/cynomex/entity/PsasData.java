package com.cynomex.entity;

/**
 * One public-service picture: its title and image URL.
 */
public class PsasData {
    private String title;
    private String imageurl;

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }
}
