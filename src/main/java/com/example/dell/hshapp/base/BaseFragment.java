/*
 * Base for the MVP fragments, which runs the same ordered setup as the activity base but in
 * onCreateView. It undoes that setup in onDestroyView, and borrows the host activity's loading
 * dialog.
 */
package com.example.dell.hshapp.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.example.dell.hshapp.injector.component.ApplicationComponent;
import com.example.dell.hshapp.kits.KnifeKit;
import com.example.dell.hshapp.kits.T;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

/**
 * Fragment base without lazy loading: layout and view binding, injection, initData, then
 * initListener, all in onCreateView.
 */
public abstract class BaseFragment<P extends IPresenter> extends RxFragment implements IView {

    @Inject
    protected P mPresenter;

    /**
     * Kept so onDestroyView can release the views bound to this fragment's root view.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = KnifeKit.bind(this, rootView);
        // Injection runs after binding and before initData, so initData and initListener can use
        // mPresenter.
        initInjector();
        initData(savedInstanceState);
        initListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released with the view, not with the fragment, so when a kept fragment
        // builds its view again onCreateView injects a fresh one.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initInjector();

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    protected void initListener() {
    }

    protected ApplicationComponent getAppComponent() {
        return App.getAppComponent();
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    /**
     * The host activity must be a BaseActivity, or the cast fails with ClassCastException.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void showToast(String msg) {
        T.getInstance().showShort(msg);
    }
}
