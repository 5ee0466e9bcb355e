/*
 * Read-only holder of one news list item: its id, type, text, time, up to three image URLs and int
 * flags. Only is_click has a setter, so it is the single field code can change after the item is
 * filled.
 */
package com.example.dell.hshapp.mvp.model.api.response;

/**
 * One item of a news list. type "1" is an ad/activity item opened through ad_link.
 */
public class NewsBean {

    /**
     * aid and the int flags are primitives, so a value never filled reads as 0 rather than null.
     */
    private long aid;
    private String type;
    private String title;
    private String ad_link;
    private String trace_id;
    private int is_click;
    private int is_top;
    private String from;
    private String show_time;
    private String img_1;
    private String img_2;
    private String img_3;
    private int img_num_type;

    public long getAid() {
        return aid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAd_link() {
        return ad_link;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public int getIs_click() {
        return is_click;
    }

    public void setIs_click(int is_click) {
        this.is_click = is_click;
    }

    public int getIs_top() {
        return is_top;
    }

    public String getFrom() {
        return from;
    }

    public String getShow_time() {
        return show_time;
    }

    public String getImg_1() {
        return img_1;
    }

    public String getImg_2() {
        return img_2;
    }

    public String getImg_3() {
        return img_3;
    }

    public int getImg_num_type() {
        return img_num_type;
    }
}
