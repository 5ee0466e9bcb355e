/*
 * Sends the welfare tab's requests through the model and reports back to the view. The index load
 * runs without a loader, while the top-up and invite-code posts show one from subscription until
 * the stream ends. All three build their parameters with getParamsMap and getAESString. A
 * successful top-up chains into postWelfareIndex, so the refreshed data reaches the view through
 * the same callback as the first load.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.WelfareFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.RechargeAmountBean;
import com.example.dell.hshapp.mvp.model.api.response.WelfareBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the welfare tab: the index (gold, balance, tasks, top-up amounts), the invite
 * code and the phone top-up.
 */
@FragmentScope
public class WelfareFragmentPresenter extends BasePresenter<WelfareFragmentContract.View, WelfareFragmentContract.Model> {

    @Inject
    public WelfareFragmentPresenter(WelfareFragmentContract.View rootView, WelfareFragmentContract.Model model) {
        super(rootView, model);
    }

    /**
     * 福利页首页; runs on every resume, so without a loader.
     */
    public void postWelfareIndex() {
        // A failure only shows a toast; postWelfareIndexSucceed is not called, so the view keeps
        // what it showed before.
        mModel.postWelfareIndex(getAESString(getParamsMap("welfareIndex"))).compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<WelfareBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(WelfareBean data) {
                        mRootView.postWelfareIndexSucceed(data);
                    }
                });
    }

    /**
     * 话费充值: sends the amount flagged is_selete 1 (0 when none is, or before the first index
     * load) and the phone; the server checks both. The result is shown as a toast, and on success
     * the index is reloaded for the new balance.
     */
    public void postDoTelePhoneCharges(List<RechargeAmountBean> list, String phone) {
        // The first entry with is_selete 1 wins: for amounts 10 (0), 30 (1) and 50 (1), the money
        // sent is 30.
        int money = 0;
        if (list != null) {
            for (RechargeAmountBean rechargeAmountBean : list) {
                if (rechargeAmountBean.getIs_selete() == 1) {
                    money = rechargeAmountBean.getMoney();
                    break;
                }
            }
        }
        Map<String, Object> params = getParamsMap("doTelePhoneCharges");
        params.put("phone", phone);
        params.put("money", money);
        // subscribeOn(mainThread) after doOnSubscribe makes showLoading run on the main thread
        // while the request stays on io. doFinally hides the loader however the stream ends.
        mModel.postDoTelePhoneCharges(getAESString(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<HttpResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(HttpResult data) {
                        // The server's message is shown whether or not the charge went through;
                        // only result "1" triggers the reload.
                        mRootView.showToast(data.getMsg());
                        if ("1".equals(data.getResult())) {
                            postWelfareIndex();
                        }
                    }
                });
    }

    /**
     * 填写邀请码
     */
    public void postWriteCode(String code) {
        Map<String, Object> params = getParamsMap("writeCode");
        params.put("code", code);
        // This uses the same loader pattern as the top-up. The code is sent as typed, with no
        // check here.
        mModel.postWriteCode(getAESString(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<HttpResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(HttpResult data) {
                        // Only "1" counts as success; otherwise the server's message is the only
                        // feedback.
                        if ("1".equals(data.getResult())) {
                            mRootView.postWriteCodeSucceed();
                        } else {
                            mRootView.showToast(data.getMsg());
                        }
                    }
                });
    }
}
