/*
 * Read-only record: desc, gold_num and add_time are all strings with getters only, so gold_num
 * needs parsing before any arithmetic.
 */
package com.example.dell.hshapp.mvp.model.api.response;

/**
 * One gold record, all shown as text.
 */
public class GoldBean {

    private String desc;
    private String gold_num;
    private String add_time;

    public String getDesc() {
        return desc;
    }

    public String getGold_num() {
        return gold_num;
    }

    public String getAdd_time() {
        return add_time;
    }
}
