/*
 * Read-only holder of a pushed news item's id, title and picture URL, all strings that stay null
 * unless filled.
 */
package com.example.dell.hshapp.mvp.model.api.response;

/**
 * News pushed as a JPush custom message.
 */
public class JPushNewsBean {

    private String news_id;
    private String news_title;
    private String news_pic_url;

    public String getNews_id() {
        return news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_pic_url() {
        return news_pic_url;
    }
}
