/*
 * Logs a user in with a phone number and a server-sent verification code. The screen injects
 * through Dagger, then watches both input fields together. An 11-character phone that passes
 * CommonUtils.checkPhone enables the send-code control. Once the code also has 4 characters, the
 * login request is posted at once and the submit button turns on. Sending a code stores the phone
 * and code the server returns, and both go with every login request. On login success a local
 * broadcast announces the changed login state, the screen finishes and MainActivity opens.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.api.ApiPath;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerLoginComponent;
import com.example.dell.hshapp.injector.module.LoginModule;
import com.example.dell.hshapp.kits.CommonUtils;
import com.example.dell.hshapp.mvp.contract.LoginContract;
import com.example.dell.hshapp.mvp.model.api.response.SendCodeBean;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.presenter.LoginPresenter;
import com.example.dell.hshapp.router.Router;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

/**
 * description：登录 Activity
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.ib_left_button)
    ImageButton ibLeftButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right_button)
    ImageButton ibRightButton;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.til_verify_code)
    TextInputLayout tilVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    // 服务器提供的安全码
    private long serverVerifyCode;
    // 服务器提供的手机号
    private String serverPhone;

    @Override
    protected void initInjector() {
        // Builds the login component from the application component plus a LoginModule that
        // receives this activity, then injects into this activity.
        DaggerLoginComponent.builder()
                .applicationComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The login screen shows only the back button of the shared title bar.
        tvTitle.setVisibility(View.GONE);
        ibRightButton.setVisibility(View.GONE);

        // 载入本地已读新闻Ids
        mPresenter.getHasReadNewsAIds();

    }

    @Override
    protected void initListener() {
        super.initListener();

        // 返回
        RxView.clicks(ibLeftButton)
                .compose(bindLifecycle())
                .subscribe(o -> Router.pop(this));

        // 用户注册协议
        RxView.clicks(llAgreement)
                .compose(bindLifecycle())
                .subscribe(o -> Router.newIntent(LoginActivity.this)
                        .to(ActivityWebActivity.class)
                        .putString("SKIP_TAG", "用户协议")
                        .putString("SKIP_DATA_TAG", ApiPath.BASE_URL +
                                "Mobile/User/userRule.html")
                        .launch());

        // 输入完整且格式正确时自动登录，并控制提交按钮是否可用
        Observable
                .combineLatest(RxTextView.textChanges(etPhone),
                        RxTextView.textChanges(etVerifyCode),
                        (phone, verifyCode) -> {
                            // Length is checked on the raw text before trimming, so the format
                            // check runs only when exactly 11 characters are typed; any other
                            // length resets the hint and disables sending.
                            if (phone.length() == 11) {
                                boolean checkPhone = CommonUtils.checkPhone(phone.toString().trim());
                                // The field hint doubles as the validation message.
                                tilPhone.setHint(checkPhone ? "手机号正确" : "您输入的手机号格式不正确");
                                tvSendVerifyCode.setEnabled(checkPhone);
                                if (checkPhone) {
                                    // Four characters of code counts as complete: typing the
                                    // fourth character with a valid phone sends the login without
                                    // a tap.
                                    if (verifyCode.length() == 4) {
                                        String phoneNum = etPhone.getText()
                                                .toString()
                                                .trim();
                                        String verifyNum = etVerifyCode.getText()
                                                .toString()
                                                .trim();
                                        // serverPhone and serverVerifyCode are still null and 0 if
                                        // no code has been sent yet; they are passed as they are.
                                        mPresenter.postUserLogin(phoneNum, verifyNum, serverPhone, serverVerifyCode);
                                        // true enables the submit button below, so the user can
                                        // send the same login again by hand.
                                        return true;
                                    }
                                }
                            } else {
                                tilPhone.setHint("请输入手机号码");
                                tvSendVerifyCode.setEnabled(false);
                            }
                            // Reached for an invalid phone, a short code or a wrong phone length;
                            // the submit button stays disabled.
                            return false;
                        })
                .compose(bindLifecycle())
                .compose(bindLifecycle())
                .subscribe(b -> btnSubmit.setEnabled(b));

        // 登录
        RxView.clicks(btnSubmit)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    String phoneNum = etPhone.getText()
                            .toString()
                            .trim();
                    String verifyNum = etVerifyCode.getText()
                            .toString()
                            .trim();
                    // Same request as the automatic path, using the field values at the moment of
                    // the tap.
                    mPresenter.postUserLogin(phoneNum, verifyNum, serverPhone, serverVerifyCode);
                });

        // 发送验证码
        RxView.clicks(tvSendVerifyCode)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    String phoneNum = etPhone.getText()
                            .toString()
                            .trim();
                    // Only a phone that passes the same check requests a code; otherwise a toast
                    // asks for a correct number and nothing is sent.
                    if (CommonUtils.checkPhone(phoneNum)) {
                        mPresenter.postSendCode(phoneNum);
                    } else {
                        showToast("请输入正确的手机号");
                    }
                });
    }

    @Override
    public void countDown(String verifyText) {
        // A non-null label is shown while the code timer runs and blocks resending; null restores
        // the get-code label and allows another request.
        if (verifyText != null) {
            tvSendVerifyCode.setText(verifyText);
            tvSendVerifyCode.setEnabled(false);
        } else {
            tvSendVerifyCode.setText("获取验证码");
            tvSendVerifyCode.setEnabled(true);
        }

    }

    @Override
    public void sendCodeSucceed(SendCodeBean result) {
        // The returned code and phone are kept for the later login request and replace any values
        // from an earlier send.
        serverVerifyCode = result.getData()
                .getCode();

        serverPhone = result.getData()
                .getPhone();

        // 焦点移至验证码的输入处
        etVerifyCode.setFocusable(true);
        // Moves the cursor to the code field so the user can type the received code at once.
        etVerifyCode.requestFocus();
    }

    @Override
    public void postUserLoginSucceed(UserLoginBean result) {
        showToast("登录成功");

        // 发送登录状态变更的本地广播
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getAppComponent().getContext());
        // The broadcast reuses the intent this activity was started with, so its existing extras
        // travel along with the new action and the SKIP_TAG flag set to true.
        Intent intent = getIntent();
        intent.setAction("com.example.dell.hshapp.login.statue.changed");
        Bundle bundle = new Bundle();
        bundle.putBoolean("SKIP_TAG", true);
        intent.putExtras(bundle);
        // Sent through LocalBroadcastManager, so only receivers registered in this app for this
        // action get it.
        localBroadcastManager.sendBroadcast(intent);

        // 销毁进入主页
        finish();
        // The login screen is closed and MainActivity started, so going back from the main screen
        // does not return here.
        Router.newIntent(LoginActivity.this)
                .to(MainActivity.class)
                .launch();
    }

}
