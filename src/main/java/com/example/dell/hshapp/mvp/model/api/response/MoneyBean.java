/*
 * Holds one entry as three strings, money_num, cost_desc and add_time, each with a plain getter
 * and setter.
 */
package com.example.dell.hshapp.mvp.model.api.response;

public class MoneyBean {

    /**
     * This is stored as text, so any arithmetic needs parsing first, and an unset value is null
     * rather than zero.
     */
    private String money_num;
    private String cost_desc;
    private String add_time;

    public String getMoney_num() {
        return money_num;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public String getCost_desc() {
        return cost_desc;
    }

    public void setCost_desc(String cost_desc) {
        this.cost_desc = cost_desc;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
