/*
 * Read-only holder for one article reply: header text, summary, content, share fields, a read flag
 * and a list of NewsBean items, all exposed by getters with no setters.
 */
package com.example.dell.hshapp.mvp.model.api.response;

import java.util.List;

/**
 * Article page data. content is the URL the WebView loads; share_num is shown as text.
 */
public class ArticleContentBean {

    private String title;
    private String fromurl;
    private String dateline;
    private String username;
    private String title_from;
    private String summary;
    private String content;
    private String share_num;
    private String share_url;
    /**
     * An int, so it reads 0 when never filled, unlike the string fields, which stay null.
     */
    private int is_user_read;
    /**
     * Null, not empty, when never filled, so code iterating it needs a null check.
     */
    private List<NewsBean> data_list;

    public String getTitle() {
        return title;
    }

    public String getFromurl() {
        return fromurl;
    }

    public String getDateline() {
        return dateline;
    }

    public String getUsername() {
        return username;
    }

    public String getTitle_from() {
        return title_from;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getShare_num() {
        return share_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getIs_user_read() {
        return is_user_read;
    }

    public List<NewsBean> getData_list() {
        return data_list;
    }
}
