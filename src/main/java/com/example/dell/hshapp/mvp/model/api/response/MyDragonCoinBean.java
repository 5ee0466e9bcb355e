/*
 * Holds vm_money and introduce as strings plus get_rule as a list of strings; each field is null
 * until its setter runs.
 */
package com.example.dell.hshapp.mvp.model.api.response;

import java.util.List;

public class MyDragonCoinBean {
    private String vm_money;
    private String introduce;
    /**
     * The getter hands back the stored list itself, so a caller that modifies it changes this
     * bean's contents.
     */
    private List<String> get_rule;

    public String getVm_money() {
        return vm_money;
    }

    public void setVm_money(String vm_money) {
        this.vm_money = vm_money;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<String> getGet_rule() {
        return get_rule;
    }

    public void setGet_rule(List<String> get_rule) {
        this.get_rule = get_rule;
    }

}
