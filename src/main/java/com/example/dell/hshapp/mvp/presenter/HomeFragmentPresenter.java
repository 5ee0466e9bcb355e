/*
 * Drives the home screen: loads news categories from the local store and the network, saves a
 * user's chosen categories, and manages a timed reward with a per-second countdown. The category
 * load reads the store first and then the network, and both deliver to the same view callback, so
 * the view can receive a cached list followed by a fresh one. One CountDownTimerUtils field is
 * shared by the countdown paths: countDown reuses it or fetches one. cancelCountDown, also called
 * from onDestroy and the timer's finish, cancels the timer and clears the field.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.kits.CountDownTimerUtils;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.HomeFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.TimeIntervalBean;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.View, HomeFragmentContract.Model> {

    /**
     * Null when no countdown is active; cancelCountDown resets it to null so the next countDown
     * fetches a timer again.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Inject
    public HomeFragmentPresenter(HomeFragmentContract.View rootView, HomeFragmentContract.Model model) {
        super(rootView, model);
    }


    public void getNewsCategory() {
        getNewsCategoryFromDB();
        getNewsCategoryFromNet();
    }

    /**
     * Categories from the network are written to the local store before they reach the view.
     */
    private void getNewsCategoryFromNet() {
        mModel.getNewsCategory(getAESString(getParamsMap("getNewsCategory")))
                .compose(new DefaultTransformer<>())
                .doOnNext(categoryBeans -> {
                    // A null or empty list skips the store write, so only non-empty responses are
                    // saved.
                    if (categoryBeans != null) {
                        if (categoryBeans.size() > 0) {
                            mModel.putNewsCategoryToDB(categoryBeans);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<ArrayList<NewsCategoryBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        L.e(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(ArrayList<NewsCategoryBean> data) {
                        mRootView.getNewsCategorySucceed(data);
                    }
                });
    }

    private void getNewsCategoryFromDB() {
        mModel.getNewsCategoryFromDB()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(result -> {
                    // The stored result is cast to ArrayList before being handed to the same
                    // callback the network path uses.
                    mRootView.getNewsCategorySucceed((ArrayList<NewsCategoryBean>) result);
                });
    }

    /**
     * Joins the catid of every category whose is_show equals 1 into a comma-separated string and
     * sends it. On a result of "1" the full list, hidden entries included, is written to the local
     * store.
     */
    public void postUserCustomCategory(ArrayList<NewsCategoryBean> beans) {
        StringBuffer catids = new StringBuffer();
        for (NewsCategoryBean catidData : beans) {
            if (catidData.getIs_show() == 1) {
                catids.append(catidData.getCatid()).append(",");
            }
        }
        Map<String, Object> params = getParamsMap("userCustomCategory");

        // drop the trailing comma
        if (catids.length() > 0) {
            // Example: shown catids 3 and 7 build "3,7," and end as "3,7"; with nothing shown the
            // buffer stays empty and no character is removed.
            catids.deleteCharAt(catids.length() - 1);
        }
        // The StringBuffer object itself is placed in the map, not a String copy.
        params.put("catids", catids);
        mModel.postUserCustomCategory(getAESString(params))
                .doOnNext(data -> {
                    if ("1".equals(data.getResult())) {
                        mModel.putNewsCategoryToDB(beans);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<HttpResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        L.e(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(HttpResult data) {
                        L.e(data.getMsg());
                    }
                });
    }

    /**
     * time_difference is in seconds and must be non-null, since it is unboxed for the
     * multiplication.
     */
    public void countDown(Long time_difference){
        // A running timer is cancelled and reused, otherwise a timer is obtained, so a new call
        // replaces any countdown already running.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        } else {
            countDownTimerUtils = CountDownTimerUtils.getCountDownTimer();
        }
        // For example, 90 seconds becomes 90000 ms, ticking once per second.
        countDownTimerUtils.setMillisInFuture(time_difference * 1000L)
                .setCountDownInterval(1000L)
                .setTickDelegate(millisUntilFinished -> {

                    // Rounds down to a whole second before formatting: 89450 ms remaining becomes
                    // 89000.
                    long flooredMillis = (long) (Math.floor(millisUntilFinished / 1000d) * 1000);
                    mRootView.timeFrame(Kits.Date.getMs(flooredMillis));
                })
                .setFinishDelegate(() -> {
                    mRootView.timeFrame("00:00");
                    mRootView.timeFrameFinish();
                    cancelCountDown();
                })
                .start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its delegates no longer call the view after the presenter is
        // destroyed.
        cancelCountDown();

    }

    public void cancelCountDown() {
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    public void postUserTimeInterval() {
        mModel.postUserTimeInterval(getAESString(getParamsMap("userTimeInterval")))
                .compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<TimeIntervalBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        L.e(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(TimeIntervalBean data) {
                        // is_receive 0 means the reward is still available, and its gold_num is
                        // shown; any other value marks it received and starts the countdown from
                        // time_difference.
                        if (data.getIs_receive() == 0) {
                            mRootView.userTimeIntervalNotReceive(data.getGold_num());

                        } else {
                            mRootView.userTimeIntervalHasReceive();
                            countDown(data.getTime_difference());

                        }

                    }
                });
    }

    public void postUserReceiveTimeInterval() {
        // Unlike the status query, claiming shows the loading indicator and reports failures as
        // toasts.
        mModel.postUserReceiveTimeInterval(getAESString(getParamsMap("userReceiveTimeInterval")))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<HttpResult<TimeIntervalBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(HttpResult<TimeIntervalBean> data) {
                        // "1" reports the gold gained and starts the countdown. "2" marks the
                        // reward as already received, starts the countdown and shows the message.
                        // Any other code only shows the message. Both counting branches read
                        // getData(), so the response must carry data in those cases.
                        if ("1".equals(data.getResult())) {
                            mRootView.postUserReceiveTimeIntervalSucceed(data.getData().getGold_num());
                            countDown(data.getData().getTime_difference());
                        } else if ("2".equals(data.getResult())) {
                            mRootView.userTimeIntervalHasReceive();
                            countDown(data.getData().getTime_difference());
                            mRootView.showToast(data.getMsg());
                        } else {
                            mRootView.showToast(data.getMsg());

                        }
                    }
                });
    }
}
