package com.example.dell.hshapp.mvp.model.dao;

import java.io.Serializable;
import java.util.Objects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class NewsCategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;
    private int catid;
    private String catname;
    public Integer is_show;
    private int orderId;

    @Generated
    public NewsCategoryBean(Long id, int catid, String catname, Integer is_show, int orderId) {
        this.id = id;
        this.catid = catid;
        this.catname = catname;
        this.is_show = is_show;
        this.orderId = orderId;
    }

    @Generated
    public NewsCategoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCatid() {
        return this.catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return this.catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public Integer getIs_show() {
        return this.is_show;
    }

    public void setIs_show(Integer is_show) {
        this.is_show = is_show;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Equal when catid, catname and is_show match, so a channel list that comes back unchanged from
     * ChannelChangeActivity equals the one shown (HomeFragment.onActivityResult).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewsCategoryBean)) return false;
        NewsCategoryBean that = (NewsCategoryBean) o;
        return catid == that.catid && Objects.equals(catname, that.catname) && Objects.equals(is_show, that.is_show);
    }

    @Override
    public int hashCode() {
        return Objects.hash(catid, catname, is_show);
    }

}
