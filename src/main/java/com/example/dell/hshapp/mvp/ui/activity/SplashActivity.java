/*
 * Shows a splash picture with a five-second skip countdown and, for a logged-in user, tries to
 * open a smart lock over Bluetooth before moving on. initData starts the lock-list and picture
 * requests. A non-empty lock list is turned into virtual keys for the MiaodouKeyAgent SDK and
 * starts a scan, and the SDK's callbacks into this activity record the outcome in openDoorStatue.
 * The picture reply starts the countdown and a delayed launch; launchTo then passes whatever
 * status has arrived by then to MainActivity, or sends a first-time user to GuidanceActivity.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.injector.component.DaggerSplashComponent;
import com.example.dell.hshapp.injector.module.SplashModule;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.contract.SplashContract;
import com.example.dell.hshapp.mvp.model.api.response.LockBean;
import com.example.dell.hshapp.mvp.model.dao.PicBean;
import com.example.dell.hshapp.mvp.presenter.SplashPresenter;
import com.example.dell.hshapp.router.Router;
import com.hzblzx.miaodou.sdk.MiaodouKeyAgent;
import com.hzblzx.miaodou.sdk.core.bluetooth.MDActionListener;
import com.hzblzx.miaodou.sdk.core.model.BigSurprise;
import com.hzblzx.miaodou.sdk.core.model.MDVirtualKey;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<SplashPresenter> implements
        SplashContract.View, MDActionListener {
    /**
     * Extra key under which launchTo passes the lock outcome; the four codes below are its values,
     * while 0, the field's default, means no outcome has been recorded yet.
     */
    public static final String OPEN_DOOR_STATUE = "OPEN_DOOR_STATUE";
    public static final int OPEN_DOOR_SUCCEED = 233;
    public static final int OPEN_DOOR_FAIL = 234;
    public static final int OPEN_DOOR_ING = 235;
    public static final int NO_OPEN_DOOR = 236;

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_splash_bg)
    ImageView ivSplashBg;
    private Handler handler;
    /**
     * Holds one of the codes above or 0; written by initData, the lock callbacks and launchTo.
     */
    private int openDoorStatue;


    /**
     * Counts five seconds in one-second ticks; each tick shows whole seconds left by integer
     * division, e.g. 3,600 ms remaining shows 3.
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvCountDown.setText("点击跳过" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Ends at about the same time as the handler's 5,000 ms launch, so launchTo can be
            // reached twice; its isFinishing check makes the later call return once the activity
            // is finishing.
            launchTo();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * postPic is sent for every user, while SDK setup and the lock request happen only after
     * login; a logged-out user gets NO_OPEN_DOOR at once.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //判断是否已经登陆
        if (mPresenter.hasLogin()) {
            //如果已经登陆
            // 初始化苗豆智能锁sdk
            initMdSdk();
            //请求锁列表
            mPresenter.postLockMessage();
        } else {
            //如果没有登陆
            openDoorStatue = NO_OPEN_DOOR;
            //获取广告
            getAd();
        }
        //获取广告图片
        mPresenter.postPic();
    }


    @Override
    protected void onDestroy() {
        // Cancelling both the timer and the handler's pending callbacks keeps launchTo from
        // running after the activity is destroyed.
        timer.cancel();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //设置苗豆智能锁sdk回调监听
        MiaodouKeyAgent.setMDActionListener(this);
        // Tapping the countdown text skips the wait and launches at once.
        tvCountDown.setOnClickListener(view -> {
            launchTo();
        });
    }

    /**
     * Runs only for logged-in users and before the lock request, so the SDK is set up by the time
     * the key list arrives.
     */
    private void initMdSdk() {
        //初始化苗豆锁sdk
        MiaodouKeyAgent.init(getApplicationContext());
        //注册苗豆锁蓝牙状态
        MiaodouKeyAgent.registerBluetooth(this);
    }

    @Override
    protected void setScreen() {

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Plain assignment, not OR, replaces every existing window flag with FLAG_FULLSCREEN
        // alone.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        hideBottomUIMenu();
    }

    /**
     * The empty body means nothing runs at the permission step for this screen.
     */
    @Override
    protected void initPermission() {

    }


    @Override
    protected void initInjector() {
        DaggerSplashComponent
                .builder()
                .applicationComponent(getAppComponent())
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    private void launchTo() {
        // Stops a second launch from the countdown, the delayed handler or a tap once the activity
        // is finishing.
        if (isFinishing()) return;

        long lastOpenTime = SharedPref.getInstance(this).getLong("LAST_OPEN_TIME", 0);
        // A stored LAST_OPEN_TIME of 0, the default when the key is absent, marks a first run,
        // which goes to the guide screen with the incoming extras.
        if (lastOpenTime == 0) {//从未打开过
            Intent intent = new Intent(this, GuidanceActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            Router.pop(SplashActivity.this);

        } else {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            if (getIntent().getExtras() != null)
                bundle = getIntent().getExtras();
            // If no lock result has arrived yet, MainActivity is told the attempt is still in
            // progress, e.g. a scan still running at five seconds passes OPEN_DOOR_ING.
            if (openDoorStatue == 0) openDoorStatue = OPEN_DOOR_ING;
            bundle.putInt(OPEN_DOOR_STATUE, openDoorStatue);
            intent.putExtras(bundle);
            startActivity(intent);
            Router.pop(SplashActivity.this);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so the splash cannot be left by them; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void postLockMessageSucceed(List<LockBean.MsgBean> msgBeen) {
        //当前用户所拥有锁列表
        List<MDVirtualKey> keyList = new ArrayList<>();
        for (LockBean.MsgBean msgBean : msgBeen) {
            String lockName = msgBean.getLock_name();
            // A missing user id or lock name sends the text "null" as the lock name; the user id
            // itself is passed on unchanged.
            if (msgBean.getUser_id() == null || msgBean.getLock_name() == null) {
                lockName = "null";
            }
            keyList.add(MiaodouKeyAgent.makeVirtualKey(context, msgBean.getUser_id(), lockName, msgBean.getCommunity(), msgBean.getLock_id()));
        }
        //获取广告
        if (keyList.size() > 0) {
            // The keys are stored on the SDK's static keyList before scanDevices is called.
            MiaodouKeyAgent.keyList = keyList;
            openDoor();
            getAd();
        } else {
            // No locks means no door attempt, recorded as NO_OPEN_DOOR.
            openDoorStatue = NO_OPEN_DOOR;
            getAd();
        }


    }

    @Override
    public void postPicSucceed(PicBean picBean) {
        // The countdown and delayed launch start only here, so if the picture request never
        // succeeds, only a tap on the countdown text leaves the splash.
        Picasso.with(this).load(picBean.getPic()).into(ivSplashBg);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                launchTo();
            }
        }, 5000);

        timer.start();
    }

    //打开智能锁
    private void openDoor() {
        // With Bluetooth unsupported or off, no scan runs, so no door is opened.
        if (Kits.Bluetooth.isBluetoothSupported() && Kits.Bluetooth.isBluetoothEnabled()) {
            // Results of the scan come back through the MDActionListener callbacks below.
            MiaodouKeyAgent.scanDevices();
        } else {
            openDoorStatue = NO_OPEN_DOOR;
        }
    }


    @Override
    public void onDisconnect() {

    }


    @Override
    public void scaningDevices() {
        L.e("onDe");
    }

    @Override
    public void findAvaliableKey(MDVirtualKey mdVirtualKey) {
        // Each available key that the scan reports is used to open the door straight away.
        MiaodouKeyAgent.openDoor(mdVirtualKey);
    }

    @Override
    public void onOpendoorGetSurpirsed(List<BigSurprise> list) {

    }

    @Override
    public void onComplete(int type, MDVirtualKey mdVirtualKey) {
        // Success overrides any earlier status; the open is logged with code 0 and the key's pid,
        // or with an empty id when no key is given.
        openDoorStatue = OPEN_DOOR_SUCCEED;
        //如果开锁成功
        if (mPresenter != null) {
            if (mdVirtualKey != null)
                mPresenter.postOpenDoorLog(mdVirtualKey.pid, 0);
            else
                mPresenter.postOpenDoorLog("", 0);
        }

    }

    @Override
    public void onError(int type, int errorCode) {
        // Only a status still at 0 becomes OPEN_DOOR_FAIL, so an earlier success or NO_OPEN_DOOR
        // is kept.
        L.e("i::" + type + ",i1::" + errorCode);
        // The attempt ended without opening a door (MainActivity treats this callback alike).
        if (openDoorStatue == 0) openDoorStatue = OPEN_DOOR_FAIL;
        // Failures of the reflective write are caught and logged rather than rethrown.
        try {
            // 通过反射重置sdk内部状态字段
            MiaodouKeyAgent agent = new MiaodouKeyAgent();
            Field field = MiaodouKeyAgent.class.getDeclaredField("j");
            field.setAccessible(true);
            field.set(agent, false);
            boolean b = (boolean) field.get(agent);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * Unlike the two-argument form, this one sets OPEN_DOOR_FAIL even over an earlier result.
     */
    @Override
    public void onError(int type, int errorCode, MDVirtualKey mdVirtualKey) {
        //如果开锁失败

        openDoorStatue = OPEN_DOOR_FAIL;
        if (mPresenter != null) {

            // The errorCode is logged with the key's id; a missing key falls back to an empty id.
            mPresenter.postOpenDoorLog(mdVirtualKey != null ? mdVirtualKey.pid : "", errorCode);
        }
    }

    public void getAd() {
    }
}
