/*
 * Sends the two withdrawal requests through the model and reports their outcome to the view. Each
 * request starts from getParamsMap for its action name and is encrypted with getAESString before
 * the call. The network work runs on the io scheduler, a loading state is shown on subscribe and
 * hidden when the stream ends, and the stream is bound to the view's lifecycle. A network failure
 * in either request becomes a toast with the error message.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.WithdrawDepositContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.PutForwardBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for withdrawals: the balance with the amounts offered, and the withdrawal to Alipay.
 */
@ActivityScope
public class WithdrawDepositPresenter extends BasePresenter<WithdrawDepositContract.View, WithdrawDepositContract.Model> {

    /**
     * Dagger builds this through WithdrawDepositPresenter_Factory, which takes the view and model
     * from its providers.
     */
    @Inject
    public WithdrawDepositPresenter(WithdrawDepositContract.View rootView, WithdrawDepositContract.Model model) {
        super(rootView, model);
    }

    /**
     * 余额(分)和可提现金额(元)
     */
    public void postPutForward() {
        // The upper subscribeOn(io) decides where the request runs. The lower
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading touches the view on the
        // main thread. doFinally hides the loading state after success, error or disposal alike.
        mModel.postPutForward(getAESString(getParamsMap("putForward"))).compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<PutForwardBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(PutForwardBean data) {
                        mRootView.postPutForwardSucceed(data);
                    }
                });
    }

    /**
     * 提现到支付宝; money is in yuan, 0 when no amount is selected (the server refuses it).
     */
    public void postAliputForward(String alipay, String realName, long money) {
        // All three fields must be put into the map before getAESString is called, because the
        // encrypted string is built from the map as it stands at that moment.
        Map<String, Object> params = getParamsMap("aliputForward");
        params.put("alipay", alipay);
        params.put("real_name", realName);
        // The amount is put as a Long and is not checked here, so any value goes to the server.
        params.put("money", money);
        // This request is not passed through DefaultTransformer, so onSucceed receives the whole
        // HttpResult and checks its result itself.
        mModel.postAliputForward(getAESString(params))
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
                        // A reply that arrives without a network error still counts as a failure
                        // unless result is exactly "1". A null or any other value shows the
                        // server's msg as a toast instead of calling the success callback.
                        if ("1".equals(data.getResult())) {
                            mRootView.postAliputForwardSucceed();
                        } else {
                            mRootView.showToast(data.getMsg());
                        }
                    }
                });
    }
}
