/*
 * Drives the personal-page screen: it fetches the user's home data and key-switch state from the
 * server, measures and clears the app cache, and reads the saved user from the local database,
 * passing each result to the view on the main thread. Server requests are built from getParamsMap
 * with a key, then encrypted by getAESString before the model sends them. The OPEN_DOOR_BTN_SHOW
 * flag in SharedPref is the state shared between calls: postMyHome and postKeySwitch overwrite it
 * from the server's if_show_lock, while canOpenDoor and postKeySwitch read it. Every chain is
 * bound to the view lifecycle through bindLifecycle.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.injector.scope.FragmentScope;
import com.example.dell.hshapp.kits.FileUtils;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.contract.MineFragmentContract;
import com.example.dell.hshapp.mvp.model.KeySwitchBean;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MineFragmentPresenter extends BasePresenter<MineFragmentContract.View, MineFragmentContract.Model> {

    @Inject
    public MineFragmentPresenter(MineFragmentContract.View rootView, MineFragmentContract.Model model) {
        super(rootView, model);
    }

    /**
     * True only when the user is logged in and the last stored server answer set the flag; before
     * any postMyHome or postKeySwitch success, the flag defaults to false.
     */
    public boolean canOpenDoor() {
        boolean canOpenDoor = SharedPref.getInstance(mRootView.getActivity()).getBoolean("OPEN_DOOR_BTN_SHOW", false);
        return hasLogin() && canOpenDoor;
    }

    public void postMyHome() {
        if (!hasLogin()) return;
        // doOnNext saves the returned user to the database on the io thread before onSucceed sees
        // it. The second subscribeOn moves the subscription, and so showLoading, onto the main
        // thread, while the request itself still runs on io.
        mModel.postMyHome(getAESString(getParamsMap("myHome"))).compose(new DefaultTransformer<>())
                .doOnNext(mModel::putUserToDB)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hiding is skipped when the view reference is null at the end of the chain.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<UserLoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        mRootView.showToast(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(UserLoginBean data) {
                        // Stores the door-button flag before notifying the view, so a canOpenDoor
                        // call from the view callback already sees the new value. The flag is true
                        // only when if_show_lock is 1; for example, 0 or 2 both store false.
                        SharedPref.getInstance(mRootView.getActivity()).putBoolean("OPEN_DOOR_BTN_SHOW", data.getIf_show_lock() == 1);
                        mRootView.postMyHomeSucceed(data);
                    }
                });
    }

    /**
     * Computes the cache size on the io thread, using the activity captured when the method is
     * called, and hands the size to the view on the main thread.
     */
    public void getCacheSize() {
        Observable.just(mRootView.getActivity())
                .map(activity -> FileUtils.getCacheSize(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(size -> {
                    mRootView.getCacheSizeSucceed(size);
                });
    }

    public void cleanCache() {
        // Clears the external cache, then the internal cache, on the io thread, and emits a single
        // value to signal that clearing has finished.
        Observable.create(emitter -> {
            FileUtils.cleanExternalCache(mRootView.getActivity());
            FileUtils.cleanInternalCache(mRootView.getActivity());
            emitter.onNext(1);
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(o -> {
                    // Re-runs getCacheSize so the view shows the size after clearing.
                    getCacheSize();
                    mRootView.hideLoading();
                    mRootView.showToast("清理缓存成功");
                });
    }

    /**
     * The model's result is only logged; nothing reaches the view.
     */
    public void changeLoginStatue() {
        mModel.changeLoginStatue()
                .subscribeOn(Schedulers.io())
                .compose(mRootView.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> L.e(tag, b));
    }

    public void postKeySwitch() {
        boolean canOpenDoor = SharedPref.getInstance(mRootView.getActivity()).getBoolean("OPEN_DOOR_BTN_SHOW", false);
        Map<String, Object> params = getParamsMap("keySwitch");
        // Sends the current flag as key_status: 1 when the door button is shown, 2 otherwise, so a
        // stored false sends 2. The reply's if_show_lock then replaces the stored flag.
        params.put("key_status", canOpenDoor ? 1 : 2);

        mModel.postKeySwitch(getAESString(params)).compose(new DefaultTransformer<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(mRootView.bindLifecycle())
                .subscribe(new ApiSubscriber<KeySwitchBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures are only logged, so the view gets no message and
                        // postKeySwitchSucceed is not called.
                        L.e(error.getMessage());
                    }

                    @Override
                    protected void onSucceed(KeySwitchBean data) {
                        SharedPref.getInstance(mRootView.getActivity()).putBoolean("OPEN_DOOR_BTN_SHOW", data.getIf_show_lock() == 1);
                        mRootView.postKeySwitchSucceed();
                    }
                });
    }

    public void getUserFromDB() {
        if (!hasLogin()) return;
        mModel.getUserFromDB(getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mRootView.bindLifecycle())
                .subscribe(userList -> {
                    // Only the first row is passed on; a null or empty result leaves the view
                    // untouched.
                    if (userList != null && userList.size() > 0) {
                        mRootView.getUserFromDBSucceed(userList.get(0));
                    }
                });
    }
}
