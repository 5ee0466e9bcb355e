/*
 * Builds a fragment whose real layout, data loading and network calls are deferred until the page
 * is visible to the user. The lazy paths key off the user-visible hint, which pager-style hosts
 * set through setUserVisibleHint. onCreateView either builds the real content at once or returns a
 * tagged FrameLayout placeholder. A later setUserVisibleHint(true) swaps the real layout into that
 * placeholder through onCreateViewLazy. isInitReady gates every *Lazy callback, so subclasses get
 * resume, start, pause and stop only after their view and data exist. A connectivity receiver
 * registered during lazy creation re-runs initApi when the network comes back.
 */
package com.example.dell.hshapp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.example.dell.hshapp.injector.component.ApplicationComponent;
import com.example.dell.hshapp.kits.CommonUtils;
import com.example.dell.hshapp.kits.KnifeKit;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.receiver.NetworkStateReceiver;
import com.example.dell.hshapp.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * 懒加载基类
 * <p>
 * 描述：懒加载
 */
public abstract class BaseLazyFragment<P extends IPresenter> extends RxFragment implements IView, NetworkStateReceiver.OnNetworkChangeListener {

    /**
     * Tag that marks the placeholder FrameLayout, so getRealRootView can tell it apart from a
     * subclass layout whose root is also a FrameLayout.
     */
    private static final String TAG_ROOT_FRAMELAYOUT = "tag_root_framelayout";
    public static final String ARGUMENT = "argument";

    @Inject
    protected P mPresenter;

    private FrameLayout layout;
    private View rootView;
    private Unbinder unbinder;
    protected Activity context;
    protected LayoutInflater layoutInflater;
    private ViewGroup container;
    private Bundle saveInstanceState;
    /**
     * True only from onCreateViewLazy until onDestroyView, and every lazy callback checks it
     * first.
     */
    private boolean isInitReady = false;

    /**
     * STATE_NO_SET means setUserVisibleHint was never called, so onCreateView falls back to
     * getUserVisibleHint(); the other two states record the last hint received.
     */
    private static final int STATE_NO_SET = -1;//未设置
    private static final int STATE_NO_VISIBLE = 0;//当前Fragment不可见不做处理
    private static final int STATE_VISIBLE = 1;//在setUserVisibleHint中处理可见逻辑
    private int isVisibleToUserState = STATE_NO_SET;

    private boolean isLazyEnable = true;//是否使用懒加载
    /**
     * Keeps onStartLazy and onStopLazy paired, so onStart never starts twice and onStop only stops
     * what was started.
     */
    private boolean isStart = false;
    protected String TAG = getClass().getSimpleName();
    private RxPermissions rxPermissions;
    private LoadingDialog loadingDialog;
    // 是否网络可用
    protected boolean networkOn;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Set once initData has run, so onNetworkChange does not call initApi before the subclass has
     * its data ready.
     */
    private boolean hasInitData;

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return rootView;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The user-visible hint is required here, so an off-screen page in a pager gets no
        // onStartLazy from the fragment lifecycle alone.
        if (isInitReady && !isStart && getUserVisibleHint()) {
            isStart = true;
            onStartLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInitReady && getUserVisibleHint()) onResumeLazy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInitReady && getUserVisibleHint()) onPauseLazy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInitReady && isStart && getUserVisibleHint()) {
            isStart = false;
            onStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isInitReady after onDestroyLazy means the next onCreateView builds the content
        // again, lazily or at once.
        rootView = null;
        container = null;
        layoutInflater = null;
        if (isInitReady) onDestroyLazy();
        isInitReady = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
        // Uses reflection to null the private mChildFragmentManager field of the support Fragment.
        // If that field is absent or not writable, the failure surfaces as a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void onCreateView(Bundle savedInstanceState) {
        this.saveInstanceState = savedInstanceState;
        // 注入
        initInjector();

        // Example: a pager sets the hint to false before the view exists, so visible is false and
        // only the placeholder is built here.
        boolean visible = isVisibleToUserState == STATE_NO_SET ? getUserVisibleHint() : isVisibleToUserState == STATE_VISIBLE;

        if (isLazyEnable) {
            if (visible && !isInitReady) {
                onCreateViewLazy(savedInstanceState);
            } else {
                // The placeholder path reaches setContentView(View) while rootView is still null,
                // so the FrameLayout itself becomes rootView and is what onCreateView returns.
                LayoutInflater inflater = layoutInflater;
                if (layoutInflater == null && context != null) inflater = LayoutInflater.from(context);
                layout = new FrameLayout(context);
                layout.setTag(TAG_ROOT_FRAMELAYOUT);

                View previewLayout = getPreviewLayout(inflater, layout);
                if (previewLayout != null) layout.addView(previewLayout);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layout.setLayoutParams(layoutParams);

                setContentView(layout);
            }
        } else {
            onCreateViewLazy(savedInstanceState);
        }
    }

    protected View getRealRootView() {
        // Returns null before any content is set.
        if (rootView == null) return rootView;
        if (rootView instanceof FrameLayout && TAG_ROOT_FRAMELAYOUT.equals(rootView.getTag()))
        //noinspection ConstantConditions
            return ((FrameLayout) rootView).getChildAt(0);
        return rootView;
    }

    protected View getRootView() {
        return rootView;
    }

    protected View $(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    protected void setContentView(@LayoutRes int layoutResId) {
        // Once the placeholder is attached to a parent, new content replaces the placeholder's
        // children and is not returned as a new root. The container view stays in place, and
        // getRealRootView later returns its first child.
        if (isLazyEnable && getRootView() != null && getRootView().getParent() != null) {
            layout.removeAllViews();
            View view = layoutInflater.inflate(layoutResId, layout, false);
            layout.addView(view);
        } else {
            rootView = layoutInflater.inflate(layoutResId, container, false);
        }
    }

    protected void setContentView(@NonNull View view) {
        if (isLazyEnable && getRootView() != null && getRootView().getParent() != null) {
            layout.removeAllViews();
            layout.addView(view);
        } else {
            this.rootView = view;
        }
    }

    protected View getPreviewLayout(LayoutInflater inflater, FrameLayout parent) {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisibleToUserState = isVisibleToUser ? STATE_VISIBLE : STATE_NO_VISIBLE;
        // The steps run in a fixed order. On a first swipe to the page, isInitReady is false, so
        // no resume happens here. Lazy creation then runs and sets isInitReady, and the final
        // block calls onStartLazy in the same call.
        if (isVisibleToUser && isInitReady) onResumeLazy();
        else if (isInitReady) onPauseLazy();
        if (isVisibleToUser && !isInitReady && getRootView() != null) {
            onCreateViewLazy(saveInstanceState);
        }
        if (isInitReady && getRootView() != null) {
            if (isVisibleToUser) {
                isStart = true;
                onStartLazy();
            } else {
                isStart = false;
                onStopLazy();
            }
        }
    }

    @SuppressLint("ResourceType")
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // A layout id of 0 or less skips inflation and binding. The subclass is then expected to
        // call setContentView itself.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindUI(getRealRootView());
        }
        // Set before onResumeLazy and initData, so a setUserVisibleHint arriving during
        // initialization already sees the fragment as ready.
        isInitReady = true;

        onResumeLazy();
        initData(savedInstanceState);
        hasInitData = true;

        // The receiver is registered before the first network check. initApi runs now if the
        // network is up; otherwise initOffLine runs and onNetworkChange calls initApi later.
        initNetworkReceiver();
        // 检测网络
        if(CommonUtils.isNetworkAvailable()){
            initApi();
            networkOn = true;
        }else {
            initOffLine();
        }
    }

    protected void initOffLine() {

    }

    private void initNetworkReceiver() {
        networkStateReceiver = new NetworkStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the host activity, so getActivity() must be non-null when
        // lazy creation runs.
        getActivity().registerReceiver(networkStateReceiver, filter);
        networkStateReceiver.setOnNetworkChangeListener(this);
    }

    public void bindUI(View rootView) {
        this.unbinder = KnifeKit.bind(this, rootView);
    }

    protected void onStartLazy() {
        initListener();
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onStopLazy() {
    }

    /**
     * Called only from onDestroyView while isInitReady is true. It tears down in order: presenter,
     * view bindings, then the receiver.
     */
    protected void onDestroyLazy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 注销网络变化广播
        if (networkStateReceiver != null) {
            // Must mirror the registration in initNetworkReceiver, which used the same activity.
            getActivity().unregisterReceiver(networkStateReceiver);
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected void initListener() {

    }

    /**
     * Builds a new RxPermissions for the host activity on every call, with logging off.
     */
    protected RxPermissions getRxPermissions() {
        rxPermissions = new RxPermissions(getActivity());
        rxPermissions.setLogging(false);
        return rxPermissions;
    }

    protected ApplicationComponent getAppComponent() {
        return App.getAppComponent();
    }

    @Override
    public void showToast(String msg) {
        com.example.dell.hshapp.kits.T.getInstance().showShort(msg);
    }

    /**
     * showLoading and hideLoading require the host activity to be a BaseActivity, otherwise the
     * cast throws ClassCastException.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    /**
     * 网络状态改变
     */
    @Override
    public void onNetworkChange(NetworkInfo netInfo) {
        // 判断网络
        if (netInfo != null && netInfo.isAvailable()) {
            // networkOn is only ever set to true, so this path calls initApi at most once per
            // fragment instance, on the first recovery after an offline start.
            if (!networkOn && hasInitData) {
                initApi();
                networkOn = true;
            }
            L.e("NET_STATUE", "当前网络状态可用");
        } else {
            L.e("NET_STATUE", "无网络连接");
        }
    }


    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle bundle);

    /**
     * 初始化网路请求
     */
    protected void initApi() {
    }
}
