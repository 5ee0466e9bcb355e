/*
 * Starts a payment through the model and reports the outcome to the view. The order fields are
 * joined into one query-style string, the model's pay call runs on the io scheduler, and the
 * returned status is checked on the main thread.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.mvp.contract.ServiceFragmentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@FragmentScope
public class ServiceFragmentPresenter extends BasePresenter<ServiceFragmentContract.View, ServiceFragmentContract.Model> {

    @Inject
    public ServiceFragmentPresenter(ServiceFragmentContract.View rootView, ServiceFragmentContract.Model model) {
        super(rootView, model);
    }

    /**
     * 支付宝支付: 结果码 "9000" 为支付成功
     */
    public void payAliPay(String orderNo, String payAmount, String body, String paySubject) {
        // For example, orderNo A1, payAmount 0.01, paySubject S and body B give
        // out_trade_no=A1&total_amount=0.01&subject=S&body=B.
        String orderInfo = "out_trade_no=" + orderNo + "&total_amount=" + payAmount
                + "&subject=" + paySubject + "&body=" + body;
        mModel
                .payAliPay(orderInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(payResult -> {
                    // Any other status, null included, shows 支付未完成. An error raised by the stream
                    // itself shows 支付失败 instead.
                    if ("9000".equals(payResult.getResultStatus())) {
                        mRootView.paySucceed();
                    } else {
                        mRootView.showToast("支付未完成");
                    }
                }, e -> mRootView.showToast("支付失败"));
    }
}
