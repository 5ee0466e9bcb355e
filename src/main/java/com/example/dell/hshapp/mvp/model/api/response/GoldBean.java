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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGold_num() {
        return gold_num;
    }

    public void setGold_num(String gold_num) {
        this.gold_num = gold_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
