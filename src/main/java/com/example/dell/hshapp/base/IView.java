/*
 * View contract that presenters use for RxJava lifecycle binding, loading and toast feedback, and
 * access to the host activity.
 */
package com.example.dell.hshapp.base;

import android.app.Activity;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IView {

    <T> LifecycleTransformer<T> bindLifecycle();

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 显示信息
     */
    void showToast(String message);

    /**
     * 获取上下文
     */
    Activity getActivity();
}
