/*
 * Acts as a routing entry point with no screen work of its own. It checks login, asks the
 * presenter for the user's lock list, and forwards to MainActivity or LoginActivity, calling
 * Router.pop on itself after each launch. The presenter is injected by initInjector and reports
 * back through postLockMessageSucceed.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.os.Bundle;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerShortcutComponent;
import com.example.dell.hshapp.injector.module.ShortcutModule;
import com.example.dell.hshapp.mvp.contract.ShortcutContract;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.presenter.ShortcutPresenter;
import com.example.dell.hshapp.router.Router;

import java.util.List;

public class ShortcutActivity extends BaseActivity<ShortcutPresenter> implements ShortcutContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shortcut;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a login no lock request is made; the login screen is launched and this screen is
        // popped straight away.
        if (mPresenter.hasLogin()) {
            mPresenter.postLockMessage();
        } else {
            Router.newIntent(ShortcutActivity.this)
                    .to(LoginActivity.class)
                    .launch();
            Router.pop(ShortcutActivity.this);

        }
    }

    @Override
    protected void initInjector() {
        DaggerShortcutComponent
                .builder()
                .applicationComponent(getAppComponent())
                .shortcutModule(new ShortcutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void postLockMessageSucceed(List<LockBean.MsgBean> msgBeen) {
        // Any lock at all sends SKIP_TAG "233"; an empty list sends SKIP_TAG "1" plus the
        // SKIP_DATA_TAG path, so MainActivity receives both extras only in that case.
        if (msgBeen.size() > 0) {
            Router.newIntent(ShortcutActivity.this)
                    .to(MainActivity.class)
                    .putString("SKIP_TAG", "233")
                    .launch();
            Router.pop(ShortcutActivity.this);
        } else {
            Router.newIntent(ShortcutActivity.this)
                    .to(MainActivity.class)
                    .putString("SKIP_TAG", "1")
                    .putString("SKIP_DATA_TAG", "Mobile/District/myDistrict")
                    .launch();
            Router.pop(ShortcutActivity.this);
        }
    }
}
