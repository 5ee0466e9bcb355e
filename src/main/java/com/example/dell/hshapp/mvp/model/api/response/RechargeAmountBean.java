package com.example.dell.hshapp.mvp.model.api.response;

/**
 * A selectable amount in yuan; is_selete (the server's spelling) marks the chosen one.
 */
public class RechargeAmountBean {

    private int money;
    private int is_selete;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getIs_selete() {
        return is_selete;
    }

    public void setIs_selete(int is_selete) {
        this.is_selete = is_selete;
    }
}
