/*
 * Model contract with one teardown hook, which BasePresenter.onDestroy calls.
 */
package com.example.dell.hshapp.base;

/**
 * 基类
 */

public interface IModel {
    void onDestroy();
}
