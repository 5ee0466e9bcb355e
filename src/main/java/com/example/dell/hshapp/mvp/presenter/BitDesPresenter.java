/*
 * Requests MyDragonCoin data. postMyDragonCoin passes getAESString of the parameter map tagged
 * MyDragonCoin to the model and shows a loading indicator while the request runs. It gives the
 * view either the MyDragonCoinBean or a toast with the error message.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.BitDesContract;
import com.example.dell.hshapp.mvp.model.api.response.MyDragonCoinBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

@ActivityScope
public class BitDesPresenter extends BasePresenter<BitDesContract.View,BitDesContract.Model>{
  @Inject
  public BitDesPresenter(BitDesContract.View rootView, BitDesContract.Model model) {
    super(rootView, model);
  }

  public void postMyDragonCoin() {
    // The only subscribeOn here is the main-thread one, placed below doOnSubscribe, so showLoading
    // runs on the main thread; unlike AboutUsPresenter, this chain has no io subscribeOn.
    // doFinally calls hideLoading on success, failure or disposal.
    mModel.postMyDragonCoin(getAESString(getParamsMap("MyDragonCoin")))
            .compose(new DefaultTransformer<>())
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> mRootView.hideLoading())
            .compose(mRootView.bindLifecycle())
            .subscribe(new ApiSubscriber<MyDragonCoinBean>() {
              @Override
              protected void onFail(NetError error) {
                mRootView.showToast(error.getMessage());
              }

              @Override
              protected void onSucceed(MyDragonCoinBean data) {
                mRootView.postMyDragonCoinSucceed(data);
              }
            });

  }
}
