/*
 * Runs the login screen. postSendCode requests a verification code and, when the reply has status
 * 1, starts an 80-second countdown that the view shows on its resend button. postUserLogin
 * compares the entered name and code with the expected ones before login builds and sends the
 * encrypted request. Call getHasReadNewsAIds before logging in: it fills the aids field, which
 * login adds to the request when it is not null. The view gets loading, toast and success
 * callbacks on the main thread, and every request is bound to the view's lifecycle.
 */
package com.example.dell.hshapp.mvp.presenter;

import android.os.CountDownTimer;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.contract.LoginContract;
import com.example.dell.hshapp.mvp.model.api.response.SendCodeBean;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.View, LoginContract.Model> {
    /**
     * Runs for 80 seconds and ticks every second. Each tick passes the whole seconds left, using
     * integer division, so 79400 ms shows 79. When it finishes it passes null so the view can
     * reset the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(80000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mRootView.countDown("再次获取(" + String.valueOf(millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            mRootView.countDown(null);
            cancel();
        }
    };
    /**
     * The read news ids joined by commas, such as "3,7,9", or null when there are none or before
     * getHasReadNewsAIds has finished.
     */
    private String aids;

    @Inject
    public LoginPresenter(LoginContract.View rootView, LoginContract.Model model) {
        super(rootView, model);
    }


    public void postSendCode(String username) {
        mModel.postSendCode(username)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<SendCodeBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    protected void onSucceed(SendCodeBean bean) {
                        // The countdown starts and the success callback runs only for status 1.
                        // The server message is shown as a toast whatever the status.
                        if (1 == bean.getStatus()) {
                            countDownTimer.start();
                            mRootView.sendCodeSucceed(bean);
                        }
                        mRootView.showToast(bean.getMsg());

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no tick reaches the view after the presenter is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * @param userName input username
     * @param verCode  input verification code
     * @param testName expected username
     * @param testCode expected code
     */
    public void postUserLogin(String userName, String verCode, String testName, long testCode) {
        // verCode must parse as a long, or Long.parseLong throws NumberFormatException. A wrong
        // name or code shows an error toast and sends nothing.
        if (userName.equals(testName) && Long.parseLong(verCode) == testCode) {
            login(userName, verCode);
        } else {
            mRootView.showToast("验证码错误");
        }
    }

    private void login(String userName, String verCode) {
        String imei = Kits.Package.getIMEI(App.getAppComponent().getContext());
        boolean isSign = SharedPref.getInstance(mRootView.getActivity()).getBoolean("IS_SIGN", false);
        Map<String, Object> paramsMap = getParamsMap("userLogin");
        paramsMap.put("username", userName);
        paramsMap.put("reg_mc", imei);
        paramsMap.put("phone_code", verCode);
        L.e("imei:" + imei);
        if (null != aids) {
            paramsMap.put("aids", aids);
        }
        paramsMap.put("gold_num", getGoldNum());
        // IS_SIGN is set by MainPresenter.postUserSign after the first sign-in; when it is set,
        // sign=1 is added to the request.
        if (isSign) {
            paramsMap.put("sign", 1);
        }
        mModel.postUserLogin(getAESString(paramsMap))
                .compose(new DefaultTransformer<UserLoginBean>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<UserLoginBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        mRootView.showToast(e.getMessage());
                    }

                    @Override
                    protected void onSucceed(UserLoginBean bean) {
                        // Updates the stored login state on the io thread. The view then gets the
                        // original server bean, not the value this call emits.
                        mModel.changeLoginStatue(bean)
                                .subscribeOn(Schedulers.io())
                                .compose(mRootView.bindLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(b -> mRootView.postUserLoginSucceed(bean));
                    }
                });
    }


    public void getHasReadNewsAIds() {
        mModel
                .getHasReadNewsAIds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(list -> {
                    // Builds the comma-separated list with no trailing comma by leaving the comma
                    // off the last id. An empty list sets aids to null.
                    aids = "";
                    if (list.size() == 0) {
                        aids = null;
                    } else {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            if (list.size() - 1 == i) {
                                aids += list.get(i).getNewsId();
                            } else {
                                aids += list.get(i).getNewsId() + ",";
                            }
                        }
                    }
                });
    }


}
