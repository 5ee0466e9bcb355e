/*
 * Holds string values (gold_num, user_money, ratio_1, ratio_2, is_first, share_gold_num,
 * share_income_url and duiba_url) and two lists: GoldBean items under gold_lsit and MoneyBean
 * items under money_lsit. Every member is a field with a plain getter and setter, so the bean does
 * nothing beyond storing what is set. Each field is null until set, and the setters keep the given
 * list references as they are.
 */
package com.example.dell.hshapp.mvp.model.api.response;

import java.util.List;

public class MyIncomeBean {

    /**
     * This is kept as a String, while WelfareBean holds its own gold_num as a Long, so values
     * moved between the two need converting.
     */
    private String gold_num;

    private String user_money;

    private String ratio_1;
    private String ratio_2;
    private String is_first;
    private String share_gold_num;
    private String share_income_url;
    private String duiba_url;
    /**
     * The spelling lsit carries into the accessors, so callers use getGold_lsit, setGold_lsit,
     * getMoney_lsit and setMoney_lsit.
     */
    private List<GoldBean> gold_lsit;
    private List<MoneyBean> money_lsit;

    public String getGold_num() {
        return gold_num;
    }

    public void setGold_num(String gold_num) {
        this.gold_num = gold_num;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getRatio_1() {
        return ratio_1;
    }

    public void setRatio_1(String ratio_1) {
        this.ratio_1 = ratio_1;
    }

    public String getRatio_2() {
        return ratio_2;
    }

    public void setRatio_2(String ratio_2) {
        this.ratio_2 = ratio_2;
    }

    public String getIs_first() {
        return is_first;
    }

    public void setIs_first(String is_first) {
        this.is_first = is_first;
    }

    public String getShare_gold_num() {
        return share_gold_num;
    }

    public void setShare_gold_num(String share_gold_num) {
        this.share_gold_num = share_gold_num;
    }

    public String getShare_income_url() {
        return share_income_url;
    }

    public void setShare_income_url(String share_income_url) {
        this.share_income_url = share_income_url;
    }

    public String getDuiba_url() {
        return duiba_url;
    }

    public void setDuiba_url(String duiba_url) {
        this.duiba_url = duiba_url;
    }

    public List<GoldBean> getGold_lsit() {
        return gold_lsit;
    }

    public void setGold_lsit(List<GoldBean> gold_lsit) {
        this.gold_lsit = gold_lsit;
    }

    public List<MoneyBean> getMoney_lsit() {
        return money_lsit;
    }

    public void setMoney_lsit(List<MoneyBean> money_lsit) {
        this.money_lsit = money_lsit;
    }

}
