package com.example.dell.hshapp.mvp.model.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class NewsHasGoldBean {
    @Id(autoincrement = true)
    private Long id;
    private long newsId;
    private long createdAt;

    @Generated
    public NewsHasGoldBean(Long id, long newsId, long createdAt) {
        this.id = id;
        this.newsId = newsId;
        this.createdAt = createdAt;
    }

    @Generated
    public NewsHasGoldBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getNewsId() {
        return this.newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

}
