package com.example.dell.hshapp.mvp.model.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class UserBean {
    @Id(autoincrement = true)
    private Long id;
    private Long uid;
    private String username;
    private String head_pic;
    private String user_money;
    private String sightml;
    private String pay_points;
    private long createdAt;
    private long updatedAt;

    @Generated
    public UserBean(Long id, Long uid, String username, String head_pic, String user_money, String sightml, String pay_points, long createdAt, long updatedAt) {
        this.id = id;
        this.uid = uid;
        this.username = username;
        this.head_pic = head_pic;
        this.user_money = user_money;
        this.sightml = sightml;
        this.pay_points = pay_points;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Generated
    public UserBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_pic() {
        return this.head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getUser_money() {
        return this.user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getSightml() {
        return this.sightml;
    }

    public void setSightml(String sightml) {
        this.sightml = sightml;
    }

    public String getPay_points() {
        return this.pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
