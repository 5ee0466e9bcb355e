/*
 * Serves the launch screen. It reads saved lock keys the same way ShortcutPresenter does, fetches
 * the launch picture, and reports a door-opening attempt with details of the phone. Each call runs
 * its model work on the io scheduler and returns on the main thread, and no state is shared
 * between the methods. Results of the door log are only logged, so the view hears only about lock
 * keys and the picture.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.kits.CommonUtils;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.contract.SplashContract;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.api.response.UploadPortraitBean;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;
import com.example.dell.hshapp.mvp.model.dao.PicBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.View, SplashContract.Model> {

    @Inject
    public SplashPresenter(SplashContract.View rootView, SplashContract.Model model) {
        super(rootView, model);
    }

    /**
     * 获取本地保存的门禁信息
     */
    public void postLockMessage() {
        mModel
                .getLockMessageOffline(getUid())
                .map(list -> {
                    List<LockBean.MsgBean> msgBeans = new ArrayList<>();
                    // Only the first row for this user is parsed; no rows give an empty list.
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
    }

    /**
     * 获取启动页图片; 失败时以空图片继续, 启动页照常倒计时
     */
    public void postPic() {
        mModel
                .postPic(getAESString(getParamsMap("returnMobileIndexPic")))
                .compose(new DefaultTransformer<PicBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<PicBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        L.e(SplashPresenter.this.tag, e.getMessage());
                        mRootView.postPicSucceed(new PicBean());
                    }

                    @Override
                    protected void onSucceed(PicBean bean) {
                        mRootView.postPicSucceed(bean);
                    }
                });
    }

    public void postOpenDoorLog(String device, int code) {
        // Built as a plain HashMap and sent without getParamsMap or getAESString, unlike the other
        // requests in this presenter.
        Map<String, Object> map = new HashMap<>();
        // Brand and model are joined by one space, so brand X and model Y give "X Y".
        String phone_style = Kits.Package.getDeviceBrand() + " " + Kits.Package.getSystemModel();
        String phone_system = Kits.Package.getSystemVersion();
        map.put("user_id", getUid());
        map.put("user_ip", CommonUtils.getLocalIpAddress());
        map.put("phone_style", phone_style);
        map.put("phone_system", phone_system);
        // pid is left out when no device is given.
        if (null != device) map.put("pid", device);
        // Seconds since the epoch by integer division, so 1234567 ms becomes 1234.
        map.put("time", System.currentTimeMillis() / 1000);
        // The code is sent exactly as the caller passed it.
        map.put("code", code);

        mModel
                .postOpenDoorLog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<UploadPortraitBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        // Failures are only logged; the view is not told.
                        L.e("postOpenDoorLog", e.getMessage());
                    }

                    @Override
                    protected void onSucceed(UploadPortraitBean bean) {
                        // Success is only logged as well.
                        L.e(bean.getResult().toString());
                    }
                });
    }
}
