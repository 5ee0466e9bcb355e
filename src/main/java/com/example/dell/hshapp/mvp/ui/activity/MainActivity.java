/*
 * Hosts the app's four main tabs in a non-swiping ViewPager that is kept in step with a bottom
 * RadioGroup, and drives Bluetooth door unlocking through MiaodouKeyAgent. initData loads the lock
 * list through the presenter, registers a local broadcast receiver, builds the fragments, acts on
 * launch extras, starts the door SDK and decides whether the floating open-door button is shown.
 * Presenter callbacks set flags for the daily sign-in and for an unlock started from the splash
 * screen. showUserSignAndAutoUnLockDialog reads those flags and shows a gold dialog once the
 * needed results have arrived. Broadcasts about login, district, key and news changes refresh the
 * keys, the push binding or the button.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerMainComponent;
import com.example.dell.hshapp.injector.module.MainModule;
import com.example.dell.hshapp.kits.ActivityManager;
import com.example.dell.hshapp.kits.CommonUtils;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.contract.MainContract;
import com.example.dell.hshapp.mvp.model.api.response.AppVersionUpdateBean;
import com.example.dell.hshapp.mvp.model.api.response.JPushNewsBean;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.api.response.ObtainGoldBean;
import com.example.dell.hshapp.mvp.presenter.MainPresenter;
import com.example.dell.hshapp.mvp.ui.adapter.LazyFragmentPagerAdapter;
import com.example.dell.hshapp.mvp.ui.fragment.HomeFragment;
import com.example.dell.hshapp.mvp.ui.fragment.MineFragment;
import com.example.dell.hshapp.mvp.ui.fragment.ServiceFragment;
import com.example.dell.hshapp.mvp.ui.fragment.WelfareFragment;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.service.DownloadService;
import com.example.dell.hshapp.widget.ChatView;
import com.example.dell.hshapp.widget.GoldDialog;
import com.example.dell.hshapp.widget.NewsDialog;
import com.example.dell.hshapp.widget.NoLockDialog;
import com.example.dell.hshapp.widget.NoScrollViewPager;
import com.example.dell.hshapp.widget.UnlockingDialog;
import com.example.dell.hshapp.widget.UpdateDialog;
import com.example.dell.hshapp.widget.VerifyDialog;
import com.hzblzx.miaodou.sdk.MiaodouKeyAgent;
import com.hzblzx.miaodou.sdk.core.bluetooth.MDActionListener;
import com.hzblzx.miaodou.sdk.core.model.BigSurprise;
import com.hzblzx.miaodou.sdk.core.model.MDVirtualKey;
import com.trycatch.mysnackbar.TSnackbar;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens for its own tab and page changes, for door SDK scan and unlock callbacks, and for the
 * confirm button of the no-lock dialog.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener, MDActionListener, VerifyDialog.OnVerifyClickListener {
    @BindView(R.id.rg_button_contain)
    RadioGroup rgButtonContain;
    @BindView(R.id.rb_main)
    RadioButton rbMain;
    @BindView(R.id.rb_service)
    RadioButton rbService;
    @BindView(R.id.rb_welfare)
    RadioButton rbWelfare;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.vp_contain)
    NoScrollViewPager vpContain;

    /**
     * Fixed order: 0 home, 1 service, 2 welfare, 3 mine. skipPage, onKeyDown and onVerifyClick
     * depend on index 1 being the ServiceFragment.
     */
    private ArrayList<Fragment> fragments;
    /**
     * This same list object is handed to MiaodouKeyAgent.keyList, so clearing or refilling it also
     * changes the keys the SDK sees.
     */
    private ArrayList<MDVirtualKey> keyArrayList;
    private ChatView chatView;
    private UnlockingDialog unlockingDialog;
    /**
     * Time of the last back press, used for the two-second double-press exit.
     */
    private long mExitTime;
    /**
     * hasNoLock is true once the server reports no locks. isShortcutOpenDoor holds a shortcut open
     * until the lock list arrives. hasInit becomes true only at the end of initData.
     */
    private boolean hasNoLock, isShortcutOpenDoor, hasInit;
    private NoLockDialog noLockDialog;
    private GoldDialog goldDialog;
    /**
     * True while an unlock started from the splash screen still has to be shown to the user.
     */
    private boolean isAutoOpenDoor;
    private long unlockGoldNum;
    private NewsDialog newsDialog;

    /**
     * Holds one of the SplashActivity OPEN_DOOR_* values. It stays 0 when the launch intent
     * carries no extras.
     */
    private int autoOpenDoorStatue;

    /**
     * isUserSign means a sign-in result is waiting to be shown. userSignFinish and userSignGoldNum
     * are set only when the sign-in succeeds.
     */
    private boolean isUserSign;
    private long userSignGoldNum;
    private boolean userSignFinish;
    private LocalBroadcastManager lbm;
    private LocalBroadCastReceiver localBroadCastReceiver;
    private TSnackbar tSnackbar;
    private ViewGroup viewGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share or login flows started from this screen get
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initReceiver() {
        // 监听登入状态改变 和 小区变更 以及钥匙变更的广播
        lbm = LocalBroadcastManager.getInstance(getAppComponent().getContext());
        // The receiver holds only a weak reference to this activity. It is unregistered in
        // onDestroy.
        localBroadCastReceiver = new LocalBroadCastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.dell.hshapp.key.switch.changed");//  监听key占有变化
        intentFilter.addAction("com.example.dell.hshapp.login.statue.changed");//  监听登入状态改变的广播
        intentFilter.addAction("com.example.dell.hshapp.district.changed");//  监听 设置小区success
        intentFilter.addAction("com.example.dell.hshapp.news");//  监听 新的消息 更新
        lbm.registerReceiver(localBroadCastReceiver, intentFilter);
    }

    private void refreshData() {
        // hasNoLock is reset before the request is made. Until postLockMessageSucceed or lockEmpty
        // answers, openDoor will try to scan even though the key list is empty.
        keyArrayList.clear();
        hasNoLock = false;
        MiaodouKeyAgent.keyList = keyArrayList;
        mPresenter.postLockMessage();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The root view is used as the parent for showSnakeBar.
        viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
        chatView = new ChatView(this);
        mPresenter.getCacheSizeAndClear();
        keyArrayList = new ArrayList<>();
        // The order matters. The receiver and the lock request come first. The fragments must
        // exist before checkOpenApp, because skipPage casts fragments.get(1). hasInit is set last,
        // so a shortcut open asked for during init is put off until the lock list arrives.
        initReceiver();
        refreshData();
        initFragment();
        checkOpenApp();
        initMdSdk();
        changeOpenDoorButton();
        initUserSignAndAutoOpenLock();
        hasInit = true;
    }

    @Override
    protected void initApi() {
        super.initApi();
        // The version check answers through showUpdateAppPop.
        mPresenter.postAppVersionUpdate();
    }

    // 进行签到(一天一次) & 如果是打开门禁的则去开锁
    private void initUserSignAndAutoOpenLock() {
        // Sign-in is attempted, and LAST_OPEN_TIME is recorded, only while the network is
        // available. A logged-in user signs on the first open of the day. A user who is not logged
        // in signs if there is no sign-in yet today.
        if (CommonUtils.isNetworkAvailable()) {
            if (mPresenter.hasLogin()) {
                if (mPresenter.isTodayFirstOpen()) {
                    userSign();  // 如果是今天第一次打开则请求签到
                }
            } else {
                if (!mPresenter.hasTodaySign())
                    userSign();   // 未登入且今天未签到 直接签到
            }
            // 记录本次打开时间
            SharedPref.getInstance(this).putLong("LAST_OPEN_TIME", System.currentTimeMillis());
        }
        // 获取开门状态传递过来的参数
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when the key is missing, which matches none of the OPEN_DOOR_ING or
            // OPEN_DOOR_SUCCEED checks below.
            autoOpenDoorStatue = getIntent().getExtras().getInt("OPEN_DOOR_STATUE");
        }
        // 如果是门禁快捷开门进入 标记为自动开门
        if (autoOpenDoorStatue == SplashActivity.OPEN_DOOR_ING || autoOpenDoorStatue == SplashActivity.OPEN_DOOR_SUCCEED) {
            isAutoOpenDoor = true;
            if (autoOpenDoorStatue == SplashActivity.OPEN_DOOR_SUCCEED) {
                autoOpenDoorStatue = SplashActivity.OPEN_DOOR_ING; // OPEN_DOOR_SUCCEED again once the unlock gold has arrived
                mPresenter.postUnlockSuccess();
            }
        }
    }

    private void userSign() {
        // The flag is set before the request so that both the success and the failure callback
        // know a sign-in result is expected.
        isUserSign = true;
        mPresenter.postUserSign();
    }

    private void checkOpenApp() {
        // A non-null SKIP_TAG means the launch came from a push or a shortcut that asks for a
        // target page.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("SKIP_TAG") != null) {
            skipPage(getIntent().getExtras(), false);
        }
    }

    /**
     * fromNewIntent is true when the call comes from onNewIntent. It stops the push district from
     * being reported again. Types not listed in the switch are ignored.
     */
    private void skipPage(Bundle extras, boolean fromNewIntent) {
        String url = extras.getString("SKIP_DATA_TAG");
        String type = extras.getString("SKIP_TAG");
        // type = 1: 跳转服务Tab页面 参数 path
        // type = 3 : 跳转我的 tab
        // type = 4 : 跳转到资讯详情  参数 news_id
        // type = 233 : 快捷开门
        L.e(TAG, "url::" + url + "||||type ::" + type);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "1":
                // Moves the page and checks the radio button, so the tab bar and the page agree
                // even when the listeners do not fire.
                vpContain.setCurrentItem(1, false);
                rgButtonContain.check(R.id.rb_service);
                if (!TextUtils.isEmpty(url)) {
                    ((ServiceFragment) fragments.get(1)).setUrl(url);
                    // Only on a cold launch to the district page is the user's district also
                    // reported for push.
                    if ("Mobile/District/myDistrict".equals(url) && !fromNewIntent)
                        setJPush();
                }
                break;
            case "3":
                vpContain.setCurrentItem(3, false);
                rgButtonContain.check(R.id.rb_mine);
                break;
            case "4":
                // url must hold a decimal news id, because Long.parseLong throws on null or
                // non-numeric text.
                Router.newIntent(this).to(NewsWebActivity.class).putLong("SKIP_TAG", Long.parseLong(url)).launch();
                break;
            case "233":
                // During initData hasInit is still false, so the open is put off and
                // postLockMessageSucceed carries it out.
                if (hasInit)
                    openDoor();
                else
                    isShortcutOpenDoor = true;
                break;
        }
    }


    // 推送绑定: 上报用户小区
    private void setJPush() {
        mPresenter.postUserDistrictId();
    }

    private void initMdSdk() {
        // The SDK is initialised with the application context before Bluetooth is registered
        // against this activity.
        MiaodouKeyAgent.init(getApplicationContext());
        MiaodouKeyAgent.registerBluetooth(this);
    }


    private void changeOpenDoorButton() {
        // canOpenDoor alone decides whether the floating ChatView button is visible. The broadcast
        // receiver calls this again after login or key changes.
        if (mPresenter.canOpenDoor()) {
            chatView.show();
        } else {
            chatView.hide();
        }
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(ServiceFragment.newInstance());
        fragments.add(WelfareFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // The limit equals the page count, so all four fragments stay alive and the casts to
        // ServiceFragment stay valid.
        vpContain.setOffscreenPageLimit(fragments.size());
        vpContain.setAdapter(new LazyFragmentPagerAdapter(getSupportFragmentManager(), fragments, null));
        vpContain.setCurrentItem(0, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 监听RadioGroup的选择
        rgButtonContain.setOnCheckedChangeListener(this);
        // 监听ViewPager的选择
        vpContain.addOnPageChangeListener(this);
        // 监听开门动作的回调
        MiaodouKeyAgent.setMDActionListener(this);
        // The floating button starts the same unlock path as the shortcut.
        chatView.setOnClickListener(v -> openDoor());
    }

    private void openDoor() {
        // Bluetooth Low Energy needs API 18 (JELLY_BEAN_MR2), so older devices only get a message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            showSnakeBar("手机系统版本过低，无法使用此功能");
            return;
        }
        // 判断是否有钥匙可供开锁
        if (!hasNoLock && Kits.Bluetooth.isBluetoothSupported() && Kits.Bluetooth.isBluetoothEnabled()) {
            MiaodouKeyAgent.scanDevices();
            unlockingDialog = new UnlockingDialog(context);
            unlockingDialog.show();
        } else {
            // Any failure here cancels a pending auto-open and recomputes the dialog, so a
            // finished sign-in can still show its own gold dialog.
            isAutoOpenDoor = false;
            showUserSignAndAutoUnLockDialog();
            if (hasNoLock) {
                showNoLockDialog();
            } else if (!Kits.Bluetooth.isBluetoothSupported()) {
                showSnakeBar("该手机没有蓝牙模块!");
            } else {
                // After Bluetooth is switched on the user has to tap again. No scan is started
                // here.
                Kits.Bluetooth.turnOnBluetooth();
            }
        }
    }

    private void showNoLockDialog() {
        // Passing this as the listener sends the confirm tap to onVerifyClick, which opens the
        // district page.
        VerifyDialog verifyDialog = new VerifyDialog(this);
        verifyDialog.setContent("添加小区后使用此功能");
        verifyDialog.setBtnVerifyText("去添加");
        verifyDialog.setOnVerifyClickListener(this);
        verifyDialog.show();
    }


    @Override
    protected void initInjector() {
        // Builds the Dagger component from the application component and a MainModule bound to
        // this view, then injects the presenter.
        DaggerMainComponent.builder()
                .applicationComponent(getAppComponent())
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatView.destory();
        // Unregisters what initData registered: the local receiver and the door SDK.
        lbm.unregisterReceiver(localBroadCastReceiver);
        MiaodouKeyAgent.unregisterMiaodouAgent();
        if (noLockDialog != null) {
            if (noLockDialog.isShowing())
                noLockDialog.dismiss();
            noLockDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the service tab, back is always handed to ServiceFragment.onKeyBack and never
            // closes the app.
            if (rgButtonContain.getCheckedRadioButtonId() == R.id.rb_service) {
                ((ServiceFragment) fragments.get(1)).onKeyBack();
                return true;
            } else {
                // Example: a first press at 10000 ms shows the toast and stores 10000. A second
                // press at 11500 ms (difference 1500) finishes the activity. A press at 12500 ms
                // would only show the toast again.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    showToast("再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps radio button ids to page indices. onPageSelected does the reverse mapping.
        switch (checkedId) {
            case R.id.rb_main:
                vpContain.setCurrentItem(0, false);
                break;
            case R.id.rb_service:
                vpContain.setCurrentItem(1, false);
                break;
            case R.id.rb_welfare:
                vpContain.setCurrentItem(2, false);
                break;
            case R.id.rb_mine:
                vpContain.setCurrentItem(3, false);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step when the page changes from code. The mapping matches
        // onCheckedChanged and changeTab.
        switch (position) {
            case 0:
                rgButtonContain.check(R.id.rb_main);
                break;
            case 1:
                rgButtonContain.check(R.id.rb_service);
                break;
            case 2:
                rgButtonContain.check(R.id.rb_welfare);
                break;
            case 3:
                rgButtonContain.check(R.id.rb_mine);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Checking the button triggers onCheckedChanged, which moves the pager. The gold dialogs use
     * this to jump to the welfare tab at index 2.
     */
    public void changeTab(int position) {
        switch (position) {
            case 0:
                rgButtonContain.check(R.id.rb_main);
                break;
            case 1:
                rgButtonContain.check(R.id.rb_service);
                break;
            case 2:
                rgButtonContain.check(R.id.rb_welfare);
                break;
            case 3:
                rgButtonContain.check(R.id.rb_mine);
                break;
        }
    }

    @Override
    public void scaningDevices() {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public void onOpendoorGetSurpirsed(List<BigSurprise> list) {
    }

    @Override
    public void findAvaliableKey(MDVirtualKey mdVirtualKey) {
        // The first usable key found during the scan is used to open the door right away.
        MiaodouKeyAgent.openDoor(mdVirtualKey);
    }

    @Override
    public void onComplete(int type, MDVirtualKey mdVirtualKey) {
        L.e(TAG, "onComplete");

        // Closes the unlocking dialog, asks for the unlock gold, and logs the key's pid with code
        // 0.
        if (unlockingDialog != null && unlockingDialog.isShowing())
            unlockingDialog.dismiss();
        mPresenter.postUnlockSuccess();
        mPresenter.postOpenDoorLog(mdVirtualKey.pid, 0);
    }

    @Override
    public void onError(int type, int errorCode) {
        L.e(TAG, "i::" + type + ",i1::" + errorCode);
        try {
            // 通过反射重置 SDK 内部状态字段
            MiaodouKeyAgent agent = new MiaodouKeyAgent();
            Field field = MiaodouKeyAgent.class.getDeclaredField("j");
            field.setAccessible(true);
            field.set(agent, false);
            boolean isHs = ((Boolean) field.get(agent));
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), e.getMessage());
        } finally {
            // Runs whether or not the reflection above throws. It closes the dialog, logs an empty
            // pid with the error code, and then picks one message. A pending auto-open is marked
            // failed and its dialog is recomputed. A logged-in user sees the no-lock dialog or a
            // retry hint. A user who is not logged in is sent to LoginActivity.
            if (unlockingDialog != null && unlockingDialog.isShowing())
                unlockingDialog.dismiss();
            if (mPresenter != null) {
                mPresenter.postOpenDoorLog("", errorCode);
            }
            if (isAutoOpenDoor) {
                isAutoOpenDoor = false;
                autoOpenDoorStatue = SplashActivity.OPEN_DOOR_FAIL;
                showUserSignAndAutoUnLockDialog();
            } else if (mPresenter.hasLogin()) {
                if (hasNoLock) {
                    // 登入无钥匙弹窗
                    showNoLockDialog();
                } else {
                    showSnakeBar("开锁失败，请移步至门锁前，或重启本产品");
                }
            } else {
                Router.newIntent(this).to(LoginActivity.class).launch();
            }
        }
    }

    @Override
    public void onError(int type, int errorCode, MDVirtualKey mdVirtualKey) {
        // This overload only logs. It does not close the unlocking dialog.
        L.e(TAG, "i::" + type + ",i1::" + errorCode);

    }

    @Override
    public void postLockMessageSucceed(List<LockBean.MsgBean> bean) {
        // The list is rebuilt in place, so MiaodouKeyAgent.keyList stays the same object.
        keyArrayList.clear();
        for (LockBean.MsgBean item : bean) {
            String lockName = item.getLock_name();
            // 用户或锁名为空时用 "null" 作锁名
            if (item.getUser_id() == null || item.getLock_name() == null)
                lockName = "null";
            keyArrayList.add(MiaodouKeyAgent.makeVirtualKey(context,
                    item.getUser_id(), lockName, item.getCommunity(), item.getLock_id()));
        }
        MiaodouKeyAgent.keyList = keyArrayList;
        // An empty response counts as having no lock, just like lockEmpty.
        hasNoLock = keyArrayList.size() == 0;
        // Runs a shortcut open that was put off during init, now that the keys are known. The flag
        // is then cleared so it runs only once.
        if (isShortcutOpenDoor) {
            openDoor();
            isShortcutOpenDoor = false;
        }
    }

    @Override
    public void lockEmpty() {
        hasNoLock = true;
    }

    @Override
    public void postUserSignSucceed(ObtainGoldBean bean) {
        // Stores the gold and retries the combined dialog, which may still wait for the unlock
        // result.
        userSignFinish = true;
        userSignGoldNum = bean.getGold_num();
        showUserSignAndAutoUnLockDialog();
    }

    @Override
    public void postUserSignFail() {
        // Clearing isUserSign lets the dialog logic fall through to the unlock-only case.
        isUserSign = false;
        showUserSignAndAutoUnLockDialog();
    }

    @Override
    public void postUnlockSuccessFail() {
        // For an auto-open, a failed gold request counts as a failed open, so only a sign-in
        // dialog can still appear.
        if (isAutoOpenDoor) {
            autoOpenDoorStatue = SplashActivity.OPEN_DOOR_FAIL;
            isAutoOpenDoor = false;
            showUserSignAndAutoUnLockDialog();
        } else {
            goldDialog = new GoldDialog(this, false, "开锁成功", 0L);
        }
    }

    @Override
    public void postUnlockSuccess(ObtainGoldBean bean) {
        // An auto-open stores the gold and sets OPEN_DOOR_SUCCEED for the combined dialog. A
        // manual open shows its gold dialog directly.
        if (isAutoOpenDoor) {
            autoOpenDoorStatue = SplashActivity.OPEN_DOOR_SUCCEED;
            unlockGoldNum = bean.getGold_num();
            showUserSignAndAutoUnLockDialog();
        } else {
            goldDialog = new GoldDialog(this, false, "开锁成功", bean.getGold_num().longValue());
        }
    }

    @Override
    public void showUpdateAppPop(AppVersionUpdateBean appVersionUpdateBean) {
        L.e("AppVersionUpdateBean", appVersionUpdateBean.getVersion_name());
        UpdateDialog updateDialog = new UpdateDialog(this, appVersionUpdateBean.getVersion_name());
        // Tapping confirm starts the download service with the given URL and closes the dialog.
        updateDialog.setOnVerifyClickListener(() -> {
            showToast("开始下载,请稍后");
            updateAPP(appVersionUpdateBean.getVersion_download());
            updateDialog.dismiss();
        });
    }

    @Override
    public void showJPushNewsDialog(JPushNewsBean jPushNewsBean) {
        L.e("showJPushNewsDialog");
        // Closes any news dialog already showing, so only the newest push is shown.
        if (newsDialog != null && newsDialog.isShowing()) {
            newsDialog.dismiss();
        }
        newsDialog = new NewsDialog(this, jPushNewsBean);
        // A tap opens the article. news_id must be numeric for Long.parseLong.
        newsDialog.setOnClickListener(news -> Router.newIntent(this).to(NewsWebActivity.class)
                .putLong("SKIP_TAG", Long.parseLong(news.getNews_id()))
                .launch());
    }

    private void updateAPP(String url) {
        // The APK is written to the root of external storage as huiLive.apk.
        DownloadService.startUpdateService(this, url, Environment.getExternalStorageDirectory().getPath() + "/huiLive.apk");
    }


    /**
     * This is called after every sign-in or unlock result and shows nothing until all the needed
     * results are in. Example with both pending: the sign-in succeeds first, but the status is
     * OPEN_DOOR_ING, so nothing is shown. The unlock gold then sets OPEN_DOOR_SUCCEED, and one
     * combined dialog appears and clears both flags. If the unlock fails instead, isAutoOpenDoor
     * is false and only the sign-in dialog appears.
     */
    private void showUserSignAndAutoUnLockDialog() {
        // 1.用户签到
        // 2.自动开锁
        // 3.都有
        if (isUserSign && isAutoOpenDoor) {
            if (userSignFinish && autoOpenDoorStatue == SplashActivity.OPEN_DOOR_SUCCEED) {
                goldDialog = new GoldDialog(this, true, "签到成功", userSignGoldNum, "开锁成功", unlockGoldNum);
                goldDialog.setOnClickListener(() -> changeTab(2));
                isAutoOpenDoor = false;
                isUserSign = false;
            }
        } else if (isUserSign) {
            if (userSignFinish) {
                goldDialog = new GoldDialog(this, true, "签到成功", userSignGoldNum);
                goldDialog.setOnClickListener(() -> changeTab(2));
                isUserSign = false;
            }
        } else if (isAutoOpenDoor && autoOpenDoorStatue == SplashActivity.OPEN_DOOR_SUCCEED) {
            goldDialog = new GoldDialog(this, false, "开锁成功", unlockGoldNum);
            isAutoOpenDoor = false;
        }
    }

    /**
     * 重新打开 MainActivity 时根据参数跳转页面
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 闪屏页可能已把开门回调设为自己，重新打开时收回
        MiaodouKeyAgent.setMDActionListener(this);
        // Passing true stops skipPage from reporting the district for push again.
        if (intent.getExtras() != null) {
            skipPage(intent.getExtras(), true);
        }
    }

    @Override
    public void onVerifyClick() {
        // Opens the service tab on the district page so the user can add a community and get keys.
        vpContain.setCurrentItem(1, false);
        rgButtonContain.check(R.id.rb_service);
        ((ServiceFragment) fragments.get(1)).setUrl("Mobile/District/myDistrict");
    }

    private static class LocalBroadCastReceiver extends BroadcastReceiver {
        /**
         * The weak reference keeps the registered receiver from holding this activity alive.
         */
        private final WeakReference<MainActivity> mainActivityWeakReference;

        public LocalBroadCastReceiver(MainActivity mainActivity) {
            mainActivityWeakReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final MainActivity mainActivity = mainActivityWeakReference.get();
            // 小区变更时候 变更开门按钮 以及请求锁列表
            if ("com.example.dell.hshapp.login.statue.changed".equals(intent.getAction())) {
                // The boolean under SKIP_TAG tells the cases apart. True reloads keys, push
                // binding and the button. False clears the JPush tags and alias and only updates
                // the button.
                boolean isChange = intent.getExtras().getBoolean("SKIP_TAG", false);
                L.e(mainActivity.TAG, "com.example.dell.hshapp.login.statue.changed" + "::" + isChange);
                if (isChange) {
                    mainActivity.refreshData();
                    mainActivity.setJPush();
                    mainActivity.changeOpenDoorButton();
                } else {
                    JPushInterface.cleanTags(mainActivity, 0);
                    JPushInterface.deleteAlias(mainActivity, 0);
                    mainActivity.changeOpenDoorButton();
                }
            } else if ("com.example.dell.hshapp.key.switch.changed".equals(intent.getAction())) {
                mainActivity.changeOpenDoorButton();
            } else if ("com.example.dell.hshapp.district.changed".equals(intent.getAction())) {
                L.e("districtChangeEvent");
                mainActivity.refreshData();
                mainActivity.setJPush();
            } else if ("com.example.dell.hshapp.news".equals(intent.getAction())) {
                // A news push is handled only when this activity is on top in ActivityManager and
                // the home tab is selected. Otherwise it is dropped.
                if (mainActivity.equals(ActivityManager.getInstance().getActivity()) && mainActivity.rgButtonContain.getCheckedRadioButtonId() == R.id.rb_main) {
                    mainActivity.mPresenter.isUserReadNews(intent.getExtras().getString("SKIP_TAG", ""));
                    L.e("JPush", "mainActivity在前台");
                }
            }
        }
    }


    @Override
    public void onNetworkChange(NetworkInfo networkInfo) {
        super.onNetworkChange(networkInfo);
        // A null NetworkInfo counts as offline and shows the no-network bar.
        if (networkInfo != null && networkInfo.isAvailable()) {
            L.e("NET_STATUE", "当前网络状态可用");
        } else {
            showSnakeBar("无网络连接");
            L.e("NET_STATUE", "无网络连接");
        }
    }

    // 显示错误提示条
    private void showSnakeBar(String content) {
        // The snackbar hangs off the root view captured in initData, with a minimum height built
        // from the status bar height and 48 dp.
        tSnackbar = TSnackbar.make(viewGroup, content, 0, 0)
                .addIcon(R.mipmap.icon_snack_bar_error)
                .setMessageTextSize(15)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.snake_bar_bg))
                .setMessageTextColor(ContextCompat.getColor(this, R.color.text_black))
                .setMinHeight(Kits.Dimens.getStatusBarHeight(this), Kits.Dimens.dpToPxInt(this, 48.0F));
        tSnackbar.show();
    }

}
