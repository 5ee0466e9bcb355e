/*
 * Plain data holder with one int lock flag and its getter and setter.
 */
package com.example.dell.hshapp.mvp.model;

public class KeySwitchBean {
    private int if_show_lock; // 锁开关（1：显示 0：关闭）

    public int getIf_show_lock() {
        return if_show_lock;
    }

    public void setIf_show_lock(int if_show_lock) {
        this.if_show_lock = if_show_lock;
    }
}
