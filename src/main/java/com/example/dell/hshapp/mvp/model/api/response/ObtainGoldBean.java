package com.example.dell.hshapp.mvp.model.api.response;

/**
 * Gold granted by a call; gold_num 0 means none. uid is 0 for a guest.
 */
public class ObtainGoldBean {

    private Long gold_num;
    private Long uid;

    public Long getGold_num() {
        return gold_num;
    }

    public Long getUid() {
        return uid;
    }
}
