/*
 * Reads the current user's saved lock keys from local storage and hands them to the view as a list
 * parsed from the stored JSON. The query, the parse and the view callback form a single stream;
 * nothing is cached between calls.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.base.BasePresenter;
import com.example.dell.hshapp.injector.scope.ActivityScope;
import com.example.dell.hshapp.mvp.contract.ShortcutContract;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ShortcutPresenter extends BasePresenter<ShortcutContract.View, ShortcutContract.Model> {

    @Inject
    public ShortcutPresenter(ShortcutContract.View rootView, ShortcutContract.Model model) {
        super(rootView, model);
    }

    /**
     * 获取本地保存的门禁信息, 没有时回调空列表
     */
    public void postLockMessage() {
        // The subscribeOn below covers this whole chain, so the query and the mapping are
        // subscribed on the io scheduler rather than the main thread.
        mModel
                .getLockMessageOffline(getUid())
                .map(list -> {
                    List<LockBean.MsgBean> msgBeans = new ArrayList<>();
                    // Only the first stored row is read; with no rows the view gets an empty list.
                    // That row's JSON has to be an array of lock entries for Gson to build the
                    // list.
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
}
