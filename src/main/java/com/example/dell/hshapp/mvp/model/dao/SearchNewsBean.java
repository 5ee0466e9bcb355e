package com.example.dell.hshapp.mvp.model.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class SearchNewsBean {
    @Id(autoincrement = true)
    private Long id;
    private String search;
    private long createdAt;
    private long updatedAt;

    @Generated
    public SearchNewsBean(Long id, String search, long createdAt, long updatedAt) {
        this.id = id;
        this.search = search;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Generated
    public SearchNewsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearch() {
        return this.search;
    }

    public void setSearch(String search) {
        this.search = search;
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
