/*
 * Loads the income screen: a summary, paged gold and money records, and a reward for sharing the
 * income page, each through an encrypted request to the model. Parameters come from getParamsMap,
 * with a page number added for the paged calls, and getAESString encrypts them before the model
 * call. Results reach the view on the main thread. Every call except sharing shows a loader from
 * subscription until the chain ends, and every chain is bound to the view lifecycle.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.MyIncomeContract;
import com.example.dell.hshapp.mvp.model.api.response.GoldBean;
import com.example.dell.hshapp.mvp.model.api.response.MoneyBean;
import com.example.dell.hshapp.mvp.model.api.response.MyIncomeBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MyIncomePresenter extends BasePresenter<MyIncomeContract.View, MyIncomeContract.Model> {

    @Inject
    public MyIncomePresenter(MyIncomeContract.View rootView, MyIncomeContract.Model model) {
        super(rootView, model);
    }

    public void postMyIncome() {
        // The second subscribeOn makes showLoading run on the main thread at subscription, while
        // the request itself runs on io. doFinally hides the loader after either success or
        // failure.
        mModel.postMyIncome(getAESString(getParamsMap("myIncome"))).compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<MyIncomeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(MyIncomeBean data) {
                        mRootView.postMyIncomeSucceed(data);
                    }
                });
    }

    public void postMyIncomeGold(int page_id) {
        // Uses the same myIncome parameter set as the summary and adds gold_page_id, so the server
        // returns one page of gold records; for example, page_id 2 asks for the second page.
        Map<String, Object> params = getParamsMap("myIncome");
        params.put("gold_page_id", page_id);

        mModel.postMyIncomeGold(getAESString(params)).compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<List<GoldBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures go to a dedicated callback rather than a toast, so the view can
                        // handle a failed page itself.
                        mRootView.postMyIncomeGoldFail(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(List<GoldBean> data) {
                        mRootView.postMyIncomeGoldSucceed(data);
                    }
                });
    }

    public void postMyIncomeMoney(int page_id) {
        Map<String, Object> params = getParamsMap("myIncome");
        // Same request shape as the gold list, with money_page_id as the page key instead.
        params.put("money_page_id", page_id);
        mModel.postMyIncomeMoney(getAESString(params)).compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<List<MoneyBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.postMyIncomeMoneyFail(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(List<MoneyBean> data) {
                        mRootView.postMyIncomeMoneySucceed(data);
                    }
                });
    }

    public void postShareMyIncome() {
        // Runs without a loader, and failures are only logged.
        mModel.postShareMyIncome(getAESString(getParamsMap("shareMyIncome"))).compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<ObtainGoldBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        L.e(error);
                    }

                    @Override
                    protected void onSucceed(ObtainGoldBean data) {
                        // A gold_num of zero leaves the view un-notified; any other value, for
                        // example 5, reaches postShareMyIncomeSucceed.
                        if (data.getGold_num().longValue() != 0L)
                            mRootView.postShareMyIncomeSucceed(data);
                    }
                });
    }
}
