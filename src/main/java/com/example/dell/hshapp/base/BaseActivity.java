/*
 * Base for the MVP activities: it runs the setup steps in a fixed order, so the presenter is
 * injected before initData uses it. It also tracks the resumed activity in ActivityManager and
 * owns a shared loading dialog. A connectivity receiver calls initApi at most once per activity,
 * either at creation or when the network first comes up. onDestroy releases the presenter, the
 * receiver and the dialog.
 */
package com.example.dell.hshapp.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.dell.hshapp.injector.component.ApplicationComponent;
import com.example.dell.hshapp.kits.ActivityManager;
import com.example.dell.hshapp.kits.CommonUtils;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.KnifeKit;
import com.example.dell.hshapp.kits.T;
import com.example.dell.hshapp.receiver.NetworkStateReceiver;
import com.example.dell.hshapp.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

/**
 * Activity base: setScreen, layout and view binding, injection, permissions, initData, then
 * initListener; initApi runs once the network is available.
 */
public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity implements IView, NetworkStateReceiver.OnNetworkChangeListener {

    /**
     * Set by the subclass's initInjector; it stays null if a subclass never injects, which is why
     * onDestroy checks it.
     */
    @Inject
    protected P mPresenter;

    /**
     * Holds the simple name of the concrete subclass, not of BaseActivity.
     */
    protected String TAG = getClass().getSimpleName();
    protected Activity context;
    // 是否网络可用
    private boolean networkOn;
    private LoadingDialog loadingDialog;
    private NetworkStateReceiver networkStateReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setScreen and the init hooks, so subclasses can use context in all of
        // them.
        context = this;
        setScreen();
        // The layout has to be inflated before binding, or the bound view fields would find
        // nothing.
        setContentView(getLayoutId());
        // Activities are not unbound: subclasses still use their views after super.onDestroy().
        KnifeKit.bind(this, getWindow().getDecorView());
        // Injection comes before initData and initListener, so both can use mPresenter.
        initInjector();
        initPermission();
        initData(savedInstanceState);
        initListener();

        // The receiver is registered only after all init hooks, so an early connectivity callback
        // cannot call initApi before initData has run.
        networkStateReceiver = new NetworkStateReceiver();
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        networkStateReceiver.setOnNetworkChangeListener(this);
        // networkOn is set here so that onNetworkChange does not call initApi a second time once
        // the network reports as available.
        if (CommonUtils.isNetworkAvailable()) {
            initApi();
            networkOn = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.getInstance().setActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The activity is cleared only if it is still the registered one, so a different activity
        // set by an earlier onResume is not wiped out.
        if (ActivityManager.getInstance().getActivity() == this) {
            ActivityManager.getInstance().setActivity(null);
        }
    }

    /**
     * super.onDestroy() disposes the lifecycle-bound streams first, so their doFinally still finds
     * the presenter's view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (networkStateReceiver != null) {
            unregisterReceiver(networkStateReceiver);
        }
        // Dismissing here keeps a dialog that is still showing from outliving its window.
        hideLoading();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initInjector();

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    protected void setScreen() {
    }

    protected void initPermission() {
        // The permission results are ignored; bindToLifecycle disposes the request if the activity
        // is destroyed first.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(false);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .compose(bindToLifecycle())
                .subscribe(granted -> {
                });
    }

    protected void initListener() {
    }

    /**
     * 初始化网路请求
     */
    protected void initApi() {
    }

    protected void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    protected ApplicationComponent getAppComponent() {
        return App.getAppComponent();
    }

    /**
     * Narrows the tab indicator: each tab view gets the given left and right margins in dp.
     */
    protected void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // The first child of the TabLayout is taken as the strip that holds the tab views.
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the tabs share the strip width equally; only the margins
            // narrow each one.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = Kits.Dimens.dpToPxInt(context, leftDip);
            params.rightMargin = Kits.Dimens.dpToPxInt(context, rightDip);
            tab.setLayoutParams(params);
        }
    }

    /**
     * Dims the window behind a popup.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    public void clearBackgroundAlpha(float alpha) {
        // Forwards the given alpha unchanged, so the caller must pass the value to restore.
        backgroundAlpha(alpha);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; the isShowing check keeps a second call from
        // showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        T.getInstance().showShort(msg);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 网络状态改变
     */
    @Override
    public void onNetworkChange(NetworkInfo netInfo) {
        // initApi runs once when the network comes back after an offline start.
        if (netInfo != null && netInfo.isAvailable() && !networkOn) {
            initApi();
            networkOn = true;
        }
    }
}
