/*
 * Fetches about-us data. postAboutUs builds the parameter map tagged aboutUs, passes it through
 * getAESString to the model, and gives the view either the AboutUsBean or a toast with the error
 * message. A loading indicator is shown on subscription and hidden when the stream ends.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.AboutUsContract;
import com.example.dell.hshapp.mvp.model.api.response.AboutUsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class AboutUsPresenter extends BasePresenter<AboutUsContract.View,AboutUsContract.Model>{
  @Inject
  public AboutUsPresenter(AboutUsContract.View rootView, AboutUsContract.Model model) {
    super(rootView, model);
  }

  public void postAboutUs() {
    // subscribeOn(io) makes the upstream subscription happen on the io scheduler, while the later
    // subscribeOn(mainThread) governs only the doOnSubscribe above it, so showLoading runs on the
    // main thread. observeOn then delivers results and errors on the main thread, and doFinally
    // calls hideLoading on success, failure or disposal.
    mModel.postAboutUs(getAESString(getParamsMap("aboutUs")))
            .compose(new DefaultTransformer<>())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> mRootView.hideLoading())
            .compose(mRootView.bindLifecycle())
            .subscribe(new ApiSubscriber<AboutUsBean>() {
              @Override
              protected void onFail(NetError error) {
                mRootView.showToast(error.getMessage());
              }

              @Override
              protected void onSucceed(AboutUsBean data) {
                mRootView.postAboutUsSucceed(data);
              }
            });

  }
}
