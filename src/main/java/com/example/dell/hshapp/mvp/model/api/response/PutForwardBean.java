/*
 * Pairs a Long user_money with a list of RechargeAmountBean entries under money_list.
 */
package com.example.dell.hshapp.mvp.model.api.response;

import java.util.List;

public class PutForwardBean {

    /**
     * This is a boxed Long, so the getter returns null until it is set, and unboxing that null to
     * long throws NullPointerException.
     */
    private Long user_money;
    private List<RechargeAmountBean> money_list;

    public Long getUser_money() {
        return user_money;
    }

    public void setUser_money(Long user_money) {
        this.user_money = user_money;
    }

    public List<RechargeAmountBean> getMoney_list() {
        return money_list;
    }

    public void setMoney_list(List<RechargeAmountBean> money_list) {
        this.money_list = money_list;
    }
}
