/*
 * Holds a Long gold_num and the strings user_money, duiba_url, proportion and share_url. It also
 * holds a list of phone strings and two lists of TaskBean items, newbie_task and daily_task.
 * TaskBean is a static nested class, so its instances exist on their own without an enclosing
 * WelfareBean. Apart from TaskBean's isUnfold, every field starts null and changes only through
 * its setter.
 */
package com.example.dell.hshapp.mvp.model.api.response;

import java.util.List;

public class WelfareBean {

    /**
     * This is a boxed Long, unlike the String gold_num in MyIncomeBean, so a null here throws
     * NullPointerException when unboxed to long.
     */
    private Long gold_num;
    private String user_money;
    private String duiba_url;
    private String proportion;
    /**
     * Both task lists hold the same TaskBean type; each is null until it is set, so loops over
     * them need a null check first.
     */
    private List<TaskBean> newbie_task;
    private List<TaskBean> daily_task;
    private List<String> tele_phone_list;
    private String share_url;

    public Long getGold_num() {
        return gold_num;
    }

    public void setGold_num(Long gold_num) {
        this.gold_num = gold_num;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getDuiba_url() {
        return duiba_url;
    }

    public void setDuiba_url(String duiba_url) {
        this.duiba_url = duiba_url;
    }

    public List<TaskBean> getNewbie_task() {
        return newbie_task;
    }

    public void setNewbie_task(List<TaskBean> newbie_task) {
        this.newbie_task = newbie_task;
    }

    public List<TaskBean> getDaily_task() {
        return daily_task;
    }

    public void setDaily_task(List<TaskBean> daily_task) {
        this.daily_task = daily_task;
    }

    public List<String> getTele_phone_list() {
        return tele_phone_list;
    }

    public void setTele_phone_list(List<String> tele_phone_list) {
        this.tele_phone_list = tele_phone_list;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    /**
     * Holds one task entry: id, rule_name, desc, gold_num, button_type and share_url, plus the
     * isUnfold flag, which no other field depends on.
     */
    public static class TaskBean {
        private Long id;
        private String rule_name;
        private String desc;
        private Long gold_num;
        private String button_type;
        private String share_url;

        // 是否展开description
        private boolean isUnfold = false;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getRule_name() {
            return rule_name;
        }

        public void setRule_name(String rule_name) {
            this.rule_name = rule_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Long getGold_num() {
            return gold_num;
        }

        public void setGold_num(Long gold_num) {
            this.gold_num = gold_num;
        }

        public String getButton_type() {
            return button_type;
        }

        public void setButton_type(String button_type) {
            this.button_type = button_type;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        /**
         * The flag starts false from its field initializer, making it the only TaskBean field with
         * a value on a fresh instance; toggling it leaves every other field untouched.
         */
        public boolean isUnfold() {
            return isUnfold;
        }

        /**
         * The getter is isUnfold and the setter is setUnfold, so bean-style tools see one boolean
         * property named unfold.
         */
        public void setUnfold(boolean unfold) {
            isUnfold = unfold;
        }
    }
}
