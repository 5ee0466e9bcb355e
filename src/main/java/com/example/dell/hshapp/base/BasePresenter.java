/*
 * Base presenter holding an IView and an IModel. It registers itself and the model with the view's
 * lifecycle, and builds JSON or AES-encrypted request payloads. It also reads and updates login
 * and coin values kept in SharedPref under the view's activity.
 */
package com.example.dell.hshapp.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.example.dell.hshapp.kits.AESUtil;
import com.example.dell.hshapp.kits.SharedPref;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BasePresenter<V extends IView, M extends IModel> implements IPresenter, LifecycleObserver {
    protected V mRootView;
    protected M mModel;
    protected String tag = getClass().getSimpleName();
    protected Gson gson;

    /**
     * Every constructor ends in onStart, so gson is always ready. With no view, no lifecycle
     * observers are added.
     */
    public BasePresenter() {
        onStart();
    }

    public BasePresenter(V view) {
        this.mRootView = view;
        onStart();
    }

    @Inject
    public BasePresenter(V view, M model) {
        this.mModel = model;
        this.mRootView = view;
        onStart();
    }

    @Override
    public void onStart() {
        // Lifecycle registration happens only when the view is a LifecycleOwner. The model is
        // added only then, and only if it is itself a LifecycleObserver.
        if (mRootView != null && mRootView instanceof LifecycleOwner){
            ((LifecycleOwner)mRootView).getLifecycle().addObserver(this);
            if(mModel != null && mModel instanceof LifecycleObserver){
                ((LifecycleOwner)mRootView).getLifecycle().addObserver((LifecycleObserver) mModel);
            }
        }
        gson = new Gson();
    }

    @Override
    public void onDestroy() {
        // After this, mRootView is null, so the SharedPref-backed methods below can no longer be
        // called on this presenter.
        if (mModel != null)
            mModel.onDestroy();
        this.mModel = null;
        this.mRootView = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    protected RequestBody getRequestBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(map));
    }

    /**
     * Example: with UID "42" stored, getParamsMap("login") yields {action=login, uid=42}. Without
     * a login, only the action is put.
     */
    protected Map<String, Object> getParamsMap(String action) {
        String uid = getUid();
        Map<String, Object> map = new HashMap<>();
        map.put("action", action);
        if(hasLogin())
            map.put("uid", uid);
        return map;
    }

    protected String getAESString(Map<String, Object> map) {
        return AESUtil.encrypt(gson.toJson(map));
    }

    @Override
    public String getUid() {
        return SharedPref.getInstance(mRootView.getActivity()).getString("UID", "");
    }

    @Override
    public boolean hasLogin() {
        return !TextUtils.isEmpty(SharedPref.getInstance(mRootView.getActivity()).getString("UID",""));
    }

    @Override
    public long getGoldNum() {
        return SharedPref.getInstance(mRootView.getActivity()).getLong("GOLD_NUM",0L);
    }

    @Override
    public void setGoldNum(long goldNum) {
        // Adds to the stored total rather than replacing it. A stored 10 plus setGoldNum(5)
        // becomes 15.
        SharedPref.getInstance(mRootView.getActivity()).putLong("GOLD_NUM",getGoldNum() + goldNum);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
