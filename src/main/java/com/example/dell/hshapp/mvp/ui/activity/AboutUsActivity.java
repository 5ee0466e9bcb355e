/*
 * Shows the about page. It injects its presenter through Dagger, looks up the views, and asks the
 * presenter for the data. The presenter answers through postAboutUsSucceed, which fills in the
 * logo, version, introduction, phone number and email. The views must be looked up before
 * postAboutUs is called, because the callback writes to them.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.base.glide.GlideApp;
import com.example.dell.hshapp.injector.component.DaggerAboutUsComponent;
import com.example.dell.hshapp.injector.module.AboutUsModule;
import com.example.dell.hshapp.mvp.contract.AboutUsContract;
import com.example.dell.hshapp.mvp.model.api.response.AboutUsBean;
import com.example.dell.hshapp.mvp.presenter.AboutUsPresenter;
import com.example.dell.hshapp.router.Router;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * 关于我们: logo, version, introduction and contacts from the aboutUs action.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    private ImageView ivAboutUsLogo;
    private TextView tvAboutUsVersion;
    private TextView tvAboutUsContent;
    private TextView tvAboutUsTel;
    private TextView tvAboutUsEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initInjector() {
        // This injection sets the mPresenter field that initData uses, and the module receives
        // this activity as its view.
        DaggerAboutUsComponent.builder()
                .applicationComponent(getAppComponent())
                .aboutUsModule(new AboutUsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        // The header's right button is hidden because this page has no action for it.
        findViewById(R.id.ib_right_button).setVisibility(View.GONE);
        ivAboutUsLogo = findViewById(R.id.iv_about_us_logo);
        tvAboutUsVersion = findViewById(R.id.tv_about_us_version);
        tvAboutUsContent = findViewById(R.id.tv_about_us_content);
        tvAboutUsTel = findViewById(R.id.tv_about_us_tel);
        tvAboutUsEmail = findViewById(R.id.tv_about_us_email);
        // The request is sent last, so every view field is already set when the result arrives.
        mPresenter.postAboutUs();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The header's back button pops this page through Router. The subscription is bound to the
        // activity's lifecycle, so it ends with the activity.
        RxView.clicks(findViewById(R.id.ib_left_button))
                .compose(bindLifecycle())
                .subscribe(o -> Router.pop(this));
    }

    @Override
    public void postAboutUsSucceed(AboutUsBean aboutUsBean) {
        // Glide loads the logo address into the image view, with the request tied to this
        // activity.
        GlideApp.with(this).load(aboutUsBean.getLogo()).into(ivAboutUsLogo);
        // Version, phone number and email get fixed Chinese prefixes. String concatenation turns a
        // null field into the text "null".
        tvAboutUsVersion.setText("版本 " + aboutUsBean.getVersion_name());
        tvAboutUsContent.setText(aboutUsBean.getContent());
        tvAboutUsTel.setText("客服电话：" + aboutUsBean.getTel());
        tvAboutUsEmail.setText("邮箱：" + aboutUsBean.getEmail());
    }
}
