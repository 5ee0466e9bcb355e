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
    private int is_user_read;
    private List<NewsBean> data_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromurl() {
        return fromurl;
    }

    public void setFromurl(String fromurl) {
        this.fromurl = fromurl;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTitle_from() {
        return title_from;
    }

    public void setTitle_from(String title_from) {
        this.title_from = title_from;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getIs_user_read() {
        return is_user_read;
    }

    public void setIs_user_read(int is_user_read) {
        this.is_user_read = is_user_read;
    }

    public List<NewsBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<NewsBean> data_list) {
        this.data_list = data_list;
    }
}
