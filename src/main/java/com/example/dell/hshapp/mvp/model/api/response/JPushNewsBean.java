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

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_pic_url() {
        return news_pic_url;
    }

    public void setNews_pic_url(String news_pic_url) {
        this.news_pic_url = news_pic_url;
    }
}
