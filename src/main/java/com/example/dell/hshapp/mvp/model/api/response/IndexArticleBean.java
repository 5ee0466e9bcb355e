/*
 * Groups two lists, HeadlineBean items under data_top and NewsBean items under data_list, with two
 * string fields; each getter returns exactly what its setter last stored, or null before that.
 */
package com.example.dell.hshapp.mvp.model.api.response;

import java.util.List;

public class IndexArticleBean {

    private String first_read_gold;
    private String user_status;
    /**
     * The setters keep the caller's list reference without copying, so later changes to that list
     * show through the getters.
     */
    private List<HeadlineBean> data_top;
    private List<NewsBean> data_list;


    public String getFirst_read_gold() {
        return first_read_gold;
    }

    public void setFirst_read_gold(String first_read_gold) {
        this.first_read_gold = first_read_gold;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public List<HeadlineBean> getData_top() {
        return data_top;
    }

    public void setData_top(List<HeadlineBean> data_top) {
        this.data_top = data_top;
    }

    public List<NewsBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<NewsBean> data_list) {
        this.data_list = data_list;
    }

}
