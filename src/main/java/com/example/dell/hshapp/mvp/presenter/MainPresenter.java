/*
 * Runs the main screen. It shows door lock keys, first from the local database and then from the
 * server when there is a network, and registers push tags and an alias. It also sends door-open
 * logs, handles daily sign-in and unlock rewards, checks for app updates over Wi-Fi, clears the
 * cache and decides whether to show a pushed news dialog. It shares state with LoginPresenter
 * through SharedPref: postUserSign writes LAST_SIGN_TIME and IS_SIGN, and login reads IS_SIGN.
 * Most requests run on the io thread, deliver their results on the main thread and are bound to
 * the view's lifecycle.
 */
package com.example.dell.hshapp.mvp.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.kits.CommonUtils;
import com.example.dell.hshapp.kits.FileUtils;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.contract.MainContract;
import com.example.dell.hshapp.mvp.model.api.response.AppVersionUpdateBean;
import com.example.dell.hshapp.mvp.model.api.response.IsUserReadNewsBean;
import com.example.dell.hshapp.mvp.model.api.response.JPushNewsBean;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;
import com.example.dell.hshapp.mvp.model.api.response.UserDistrictIdBean;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.View, MainContract.Model> {

    @Inject
    public MainPresenter(MainContract.View rootView, MainContract.Model model) {
        super(rootView, model);
    }

    /**
     * 获取门禁信息
     */
    public void postLockMessage() {
        // Logged-out users get no lock data at all, not even cached data.
        if (!hasLogin()) return;
        mModel
                .getLockMessageOffline(getUid())
                .map(list -> {
                    // The result is an empty list when nothing is cached. When something is
                    // cached, only the first stored row is parsed from its JSON into the key list.
                    List<LockBean.MsgBean> msgBeans = new ArrayList<>();
                    if (list.size() > 0) {
                        LockKeyBean lockKeyBean = list.get(0);
                        msgBeans = gson.fromJson(lockKeyBean.getLockKeyJson(), new TypeToken<List<LockBean.MsgBean>>() {
                        }.getType());
                    }
                    return msgBeans;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(list -> mRootView.postLockMessageSucceed(list));
        // Without a network the cached keys are the only result. With a network the view can get
        // postLockMessageSucceed twice: once from the cache and once from the server.
        if (!CommonUtils.isNetworkAvailable()) return;
        mModel
                .postLockMessage(getUid())
                .doOnNext(bean -> {
                    // This runs before observeOn, so the database write or delete happens on the
                    // io thread. Code "0" replaces the cache with the new keys and "-1" clears it.
                    // Any other code leaves the cache as it is.
                    if ("0".equals(bean.getCode())) {
                        mModel.lockDataToDB(gson.toJson(bean.getMsg()), getUid());
                    } else if ("-1".equals(bean.getCode())) {
                        mModel.deleteLockMessageFromDB(getUid());
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<LockBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        L.e(e.getMessage());
                    }

                    @Override
                    protected void onSucceed(LockBean bean) {
                        // Codes other than "0" and "-1" change nothing in the view. A failure is
                        // only logged, so the cached list stays on screen.
                        if ("0".equals(bean.getCode())) {
                            mRootView.postLockMessageSucceed(bean.getMsg());
                        } else if ("-1".equals(bean.getCode())) {
                            mRootView.lockEmpty();
                        }
                    }
                });
    }

    public boolean canOpenDoor() {
        boolean isOpenDoorBtnShow = SharedPref.getInstance(mRootView.getActivity()).getBoolean("OPEN_DOOR_BTN_SHOW", false);
        // Both checks must pass. The OPEN_DOOR_BTN_SHOW flag defaults to false when it has never
        // been stored.
        return hasLogin() && isOpenDoorBtnShow;
    }


    public void postUserDistrictId() {
        mModel
                .postUserDistrictId(getAESString(getParamsMap("userDistrictId")))
                .compose(new DefaultTransformer<UserDistrictIdBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<UserDistrictIdBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        L.e(MainPresenter.this.tag, e.getMessage());
                        // On failure the alias is still set to the user id, but no tags are set.
                        setJPushTagsAndAlias(null);
                    }

                    @Override
                    protected void onSucceed(UserDistrictIdBean bean) {
                        setJPushTagsAndAlias(bean);
                    }
                });
    }


    private void setJPushTagsAndAlias(UserDistrictIdBean bean) {
        if (bean != null) {
            String districtId = bean.getDistrict_id();
            // A district string such as "12,15,12" becomes the tag set {"12", "15"}, because the
            // HashSet drops duplicates.
            String[] districtIds = districtId.split(",");
            Set<String> set = new HashSet<>(Arrays.asList(districtIds));
            JPushInterface.setTags(mRootView.getActivity(), 0, set);
        }
        JPushInterface.setAlias(mRootView.getActivity(), 0, getUid());
    }


    public void postOpenDoorLog(String device, int code) {
        // Unlike the other requests, this map is not built by getParamsMap and is sent without
        // getAESString. The time is in whole seconds, and pid is included only when a device is
        // given.
        Map<String, Object> map = new HashMap<>();
        String phone_style = Kits.Package.getDeviceBrand() + " " + Kits.Package.getSystemModel();
        String phone_system = Kits.Package.getSystemVersion();
        map.put("user_id", getUid());
        map.put("user_ip", CommonUtils.getLocalIpAddress());
        map.put("phone_style", phone_style);
        map.put("phone_system", phone_system);
        if (null != device) map.put("pid", device);
        map.put("time", System.currentTimeMillis() / 1000);
        map.put("code", code);

        mModel
                .postOpenDoorLog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<UploadPortraitBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        L.e("postOpenDoorLog", e.getMessage());
                    }

                    @Override
                    protected void onSucceed(UploadPortraitBean bean) {
                        L.e(bean.getResult().toString());
                    }
                });

    }


    public boolean hasTodaySign() {
        long lastTime = SharedPref.getInstance(mRootView.getActivity()).getLong("LAST_SIGN_TIME", 0);
        // Zero means no sign-in time was ever stored, so it counts as not signed today.
        return 0L != lastTime && Kits.Date.isToday(lastTime);
    }

    public boolean isTodayFirstOpen() {
        long lastTime = SharedPref.getInstance(mRootView.getActivity()).getLong("LAST_OPEN_TIME", 0);
        // True when no open time is stored, or when the stored time is not today.
        return 0L == lastTime || !Kits.Date.isToday(lastTime);
    }


    public void postUserSign() {
        mModel
                .postUserSign(getAESString(getParamsMap("userSign")))
                .compose(new DefaultTransformer<ObtainGoldBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<ObtainGoldBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        L.e(MainPresenter.this.tag, e.getMessage());
                        mRootView.postUserSignFail();
                    }

                    @Override
                    protected void onSucceed(ObtainGoldBean bean) {
                        // A gold amount of 0 counts as a failure. SharedPref is updated only when
                        // the uid is 0. Then LAST_SIGN_TIME is set to now, and on the very first
                        // sign-in (no earlier time) IS_SIGN is set and the gold amount is stored
                        // through setGoldNum. With a non-zero uid, success is reported but nothing
                        // is stored.
                        if (0L != bean.getGold_num()) {
                            if (0L == bean.getUid()) {
                                long lastTime = SharedPref.getInstance(mRootView.getActivity()).getLong("LAST_SIGN_TIME", 0);
                                if (0L == lastTime) {
                                    SharedPref.getInstance(mRootView.getActivity()).putBoolean("IS_SIGN", true);
                                    setGoldNum(bean.getGold_num());
                                }
                                SharedPref.getInstance(mRootView.getActivity()).putLong("LAST_SIGN_TIME", System.currentTimeMillis());
                            }
                            mRootView.postUserSignSucceed(bean);
                        } else {
                            mRootView.postUserSignFail();
                        }
                    }
                });
    }

    public void postUnlockSuccess() {
        mModel
                .postUnlockSuccess(getAESString(getParamsMap("unlockSuccess")))
                .compose(new DefaultTransformer<ObtainGoldBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<ObtainGoldBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        mRootView.postUnlockSuccessFail();
                    }

                    @Override
                    protected void onSucceed(ObtainGoldBean bean) {
                        mRootView.postUnlockSuccess(bean);
                    }
                });
    }


    public void postAppVersionUpdate() {
        // The check runs only on Wi-Fi. On other networks it is skipped without any callback.
        if (CommonUtils.isNetworkWifi()) {
            mModel
                    .postAppVersionUpdate(getAESString(getParamsMap("appVersionUpdate")))
                    .compose(new DefaultTransformer<AppVersionUpdateBean>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mRootView.bindLifecycle())
                    .subscribe(new ApiSubscriber<AppVersionUpdateBean>() {
                        @Override
                        protected void onFail(NetError e) {
                            L.e(e.getMessage());
                        }

                        @Override
                        protected void onSucceed(AppVersionUpdateBean bean) {
                            int versionCode = Kits.Package.getVersionCode(mRootView.getActivity());
                            // The popup shows only when the server's version code is strictly
                            // higher, for example 12 against 11 installed. Equal or lower codes do
                            // nothing.
                            if (bean.getVersion_code() > versionCode)
                                mRootView.showUpdateAppPop(bean);
                        }
                    });
        }
    }

    public void getCacheSizeAndClear() {
        // Measuring and clearing the cache runs on the io thread. The single emitted value only
        // triggers the log line on the main thread.
        Observable.create(emitter -> {
            FileUtils.getCacheSizeAndClear(mRootView.getActivity());
            emitter.onNext(1);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(o -> L.e("清理缓存"));
    }

    public void isUserReadNews(String json) {
        // A null or empty payload is ignored.
        if (TextUtils.isEmpty(json))
            return;
        L.e(json);
        JPushNewsBean jPushNewsBean = gson.fromJson(json, JPushNewsBean.class);
        // Logged-in users see the dialog only when the server returns is_read equal to 2.
        // Logged-out users always see it, with no request.
        if (hasLogin()) {
            Map<String, Object> paramsMap = getParamsMap("isUserReadNews");
            paramsMap.put("aid", jPushNewsBean.getNews_id());
            mModel
                    .postIsUserReadNews(getAESString(paramsMap))
                    .compose(new DefaultTransformer<IsUserReadNewsBean>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mRootView.bindLifecycle())
                    .subscribe(new ApiSubscriber<IsUserReadNewsBean>() {
                        @Override
                        protected void onFail(NetError e) {
                            L.e(e.getMessage());
                        }

                        @Override
                        protected void onSucceed(IsUserReadNewsBean bean) {
                            if (bean.getIs_read() == 2)
                                mRootView.showJPushNewsDialog(jPushNewsBean);
                        }
                    });
        } else {
            mRootView.showJPushNewsDialog(jPushNewsBean);
        }
    }

}
