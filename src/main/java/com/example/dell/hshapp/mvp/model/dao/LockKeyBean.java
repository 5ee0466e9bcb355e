package com.example.dell.hshapp.mvp.model.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class LockKeyBean {
    @Id(autoincrement = true)
    private Long id;
    private String uid;
    private String lockKeyJson;
    private long createdAt;
    private long updatedAt;

    @Generated
    public LockKeyBean(Long id, String uid, String lockKeyJson, long createdAt, long updatedAt) {
        this.id = id;
        this.uid = uid;
        this.lockKeyJson = lockKeyJson;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Generated
    public LockKeyBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLockKeyJson() {
        return this.lockKeyJson;
    }

    public void setLockKeyJson(String lockKeyJson) {
        this.lockKeyJson = lockKeyJson;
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
