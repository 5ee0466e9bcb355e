/*
 * Presenter contract covering start and teardown, login state and the stored coin count.
 */
package com.example.dell.hshapp.base;

/**
 * 基类
 */

public interface IPresenter {
    /**
     *  初始化
     */
    void onStart();
    /**
     *  销毁
     */
    void onDestroy();
    String getUid();
    boolean hasLogin();
    long getGoldNum();
    /**
     * In BasePresenter this adds num to the stored value.
     */
    void setGoldNum(long num);
    // 是否使用eventbus
    boolean useEventBus();
}
