/*
 * Shows one web page in a ProgressWebView. The header title and the URL come from the intent
 * extras. Both the header's back button and the system back key step through the page history
 * before leaving. The web view is destroyed together with the activity.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerActivityWebComponent;
import com.example.dell.hshapp.injector.module.ActivityWebModule;
import com.example.dell.hshapp.mvp.contract.ActivityWebContract;
import com.example.dell.hshapp.mvp.presenter.ActivityWebPresenter;
import com.example.dell.hshapp.widget.ProgressWebView;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * 网页页面: 标题取 SKIP_TAG, 地址取 SKIP_DATA_TAG
 */
public class ActivityWebActivity extends BaseActivity<ActivityWebPresenter> implements ActivityWebContract.View {
    private ProgressWebView pwvActivityWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_web;
    }

    @Override
    protected void initInjector() {
        // This injection sets mPresenter, and the module receives this activity as its view.
        DaggerActivityWebComponent.builder()
                .applicationComponent(getAppComponent())
                .activityWebModule(new ActivityWebModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pwvActivityWeb = findViewById(R.id.pwv_activity_web);
        findViewById(R.id.ib_right_button).setVisibility(View.GONE);
        // Without extras neither the title nor the URL is set, so the page stays empty.
        if (getIntent().getExtras() != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getExtras().getString("SKIP_TAG"));
            pwvActivityWeb.loadUrl(getIntent().getExtras().getString("SKIP_DATA_TAG"));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The header's back button goes through onBackPressed, so it shares the history-first
        // behaviour of the system back key.
        RxView.clicks(findViewById(R.id.ib_left_button))
                .compose(bindLifecycle())
                .subscribe(o -> onBackPressed());
    }

    /**
     * 先在页面内后退, 没有可后退的页面时关闭
     */
    @Override
    public void onBackPressed() {
        // For example, after following two links, two presses go back through the history and a
        // third press closes the activity.
        if (pwvActivityWeb.canGoBack()) {
            pwvActivityWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown in super.onDestroy.
        pwvActivityWeb.destroy();
        super.onDestroy();
    }
}
