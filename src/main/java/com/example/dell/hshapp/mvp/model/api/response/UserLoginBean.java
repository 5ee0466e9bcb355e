/*
 * Holds a user record: uid, username, head_pic, sightml, pay_points, user_money, district_id, two
 * Long counters and two int flags, each behind a plain getter and setter. It implements
 * Serializable, so whole instances can be written with Java object serialization, and every field
 * type here (String, Long, int) is itself serializable.
 */
package com.example.dell.hshapp.mvp.model.api.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change no longer
 * deserialize.
 */
public class UserLoginBean implements Serializable {

    private Long uid;
    private String username;
    /**
     * The int fields if_show_lock and is_door_access default to 0 when unset, while the Long
     * fields uid, follow_num and fans_num default to null, so callers must handle both kinds of
     * missing value.
     */
    private int if_show_lock;
    private String head_pic;
    private String sightml;
    private int is_door_access;
    private String pay_points;
    private Long follow_num;
    private Long fans_num;
    private String user_money;
    private String district_id;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIf_show_lock() {
        return if_show_lock;
    }

    public void setIf_show_lock(int if_show_lock) {
        this.if_show_lock = if_show_lock;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getSightml() {
        return sightml;
    }

    public void setSightml(String sightml) {
        this.sightml = sightml;
    }

    public int getIs_door_access() {
        return is_door_access;
    }

    public void setIs_door_access(int is_door_access) {
        this.is_door_access = is_door_access;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public Long getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(Long follow_num) {
        this.follow_num = follow_num;
    }

    public Long getFans_num() {
        return fans_num;
    }

    public void setFans_num(Long fans_num) {
        this.fans_num = fans_num;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }



}
