/*
 * Holds is_receive, gold_num and time_difference as boxed numbers with plain accessors.
 */
package com.example.dell.hshapp.mvp.model.api.response;

public class TimeIntervalBean {

    /**
     * All three fields are boxed, so each getter can return null; on a fresh bean, int g =
     * bean.getGold_num() unboxes null and throws NullPointerException.
     */
    private Integer is_receive;
    private Integer gold_num;
    private Long time_difference;

    public Integer getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(Integer is_receive) {
        this.is_receive = is_receive;
    }

    public Integer getGold_num() {
        return gold_num;
    }

    public void setGold_num(Integer gold_num) {
        this.gold_num = gold_num;
    }

    public Long getTime_difference() {
        return time_difference;
    }

    public void setTime_difference(Long time_difference) {
        this.time_difference = time_difference;
    }

}
