/*
 * Shows the account screen: a header with avatar, name, signature, points and money, a door-key
 * switch, the cache size, rows that open other screens, and a login/logout button. The fragment
 * asks the injected presenter for work (profile, stored user, cache size, key switch, cache
 * clearing), and the presenter answers through the View callbacks at the bottom, which write the
 * bound views. Most rows check hasLogin on every click and send a logged-out user to LoginActivity
 * instead. Key-switch and logout changes are announced to the rest of the app by local broadcasts.
 * The latest profile result is kept in userLoginBean so the edit screen can be opened with it.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseLazyFragment;
import com.example.dell.hshapp.base.glide.GlideApp;
import com.example.dell.hshapp.injector.component.DaggerMineFragmentComponent;
import com.example.dell.hshapp.injector.module.MineFragmentModule;
import com.example.dell.hshapp.mvp.contract.MineFragmentContract;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.model.dao.UserBean;
import com.example.dell.hshapp.mvp.presenter.MineFragmentPresenter;
import com.example.dell.hshapp.mvp.ui.activity.AboutUsActivity;
import com.example.dell.hshapp.mvp.ui.activity.EditPersonalDataActivity;
import com.example.dell.hshapp.mvp.ui.activity.HelpAndFeedbackActivity;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;
import com.example.dell.hshapp.mvp.ui.activity.MyIncomeActivity;
import com.example.dell.hshapp.mvp.ui.activity.ShortcutActivity;
import com.example.dell.hshapp.receiver.JPushReceiver;
import com.example.dell.hshapp.router.Router;
import com.jakewharton.rxbinding2.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseLazyFragment<MineFragmentPresenter>
        implements MineFragmentContract.View {

    @BindView(R.id.ib_left_button)
    ImageButton ibLeftButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right_button)
    ImageButton ibRightButton;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_mine_header)
    CircleImageView civMineHeader;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_signature)
    TextView tvMineSignature;
    @BindView(R.id.rl_mine_header)
    RelativeLayout rlMineHeader;
    @BindView(R.id.iv_mine_key)
    ImageView ivMineKey;
    @BindView(R.id.tv_mine_key)
    TextView tvMineKey;
    @BindView(R.id.iv_mine_key_switch)
    ImageView ivMineKeySwitch;
    @BindView(R.id.rl_mine_key)
    RelativeLayout rlMineKey;
    @BindView(R.id.iv_mine_clear_cache)
    ImageView ivMineClearCache;
    @BindView(R.id.tv_mine_clear_cache)
    TextView tvMineClearCache;
    @BindView(R.id.tv_mine_clear_cache_num)
    TextView tvMineClearCacheNum;
    @BindView(R.id.rl_mine_clear_cache)
    RelativeLayout rlMineClearCache;
    @BindView(R.id.iv_mine_about_us)
    ImageView ivMineAboutUs;
    @BindView(R.id.tv_mine_about_us)
    TextView tvMineAboutUs;
    @BindView(R.id.iv_mine_about_us_arrow)
    ImageView ivMineAboutUsArrow;
    @BindView(R.id.rl_mine_about_us)
    RelativeLayout rlMineAboutUs;
    @BindView(R.id.iv_mine_help)
    ImageView ivMineHelp;
    @BindView(R.id.tv_mine_help)
    TextView tvMineHelp;
    @BindView(R.id.iv_mine_help_arrow)
    ImageView ivMineHelpArrow;
    @BindView(R.id.rl_mine_help)
    RelativeLayout rlMineHelp;
    @BindView(R.id.btn_login_or_logout)
    Button btnLoginOrLogout;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.tv_mine_gold)
    TextView tvMineGold;
    @BindView(R.id.tv_mine_gold_num)
    TextView tvMineGoldNum;
    @BindView(R.id.tv_mine_money)
    TextView tvMineMoney;
    @BindView(R.id.tv_mine_money_num)
    TextView tvMineMoneyNum;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_gold_record)
    ImageView ivGoldRecord;
    @BindView(R.id.tv_gold_record)
    TextView tvGoldRecord;
    @BindView(R.id.iv_gold_record_arrow)
    ImageView ivGoldRecordArrow;
    @BindView(R.id.rl_gold_record)
    RelativeLayout rlGoldRecord;
    @BindView(R.id.iv_shortcut)
    ImageView ivShortcut;
    @BindView(R.id.tv_shortcut)
    TextView tvShortcut;
    @BindView(R.id.iv_shortcut_arrow)
    ImageView ivShortcutArrow;
    @BindView(R.id.rl_shortcut)
    RelativeLayout rlShortcut;
    Unbinder unbinder;

    /**
     * Attaches an empty Bundle as arguments, so getArguments() is non-null even though nothing is
     * read from it.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Request code passed to startActivityForResult in changePersonalData and matched again in
     * onActivityResult.
     */
    public static final int CHANGE_PERSONAL_DATA = 233;
    /**
     * Latest profile from postMyHomeSucceed. It stays null until that first reply, and
     * changePersonalData does nothing while it is null.
     */
    private UserLoginBean userLoginBean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen started with request 233 reloads the
        // profile. A cancelled edit or any other request code leaves the screen as it is.
        if (requestCode == CHANGE_PERSONAL_DATA && resultCode == Activity.RESULT_OK) {
            mPresenter.postMyHome();
        }
    }

    @Override
    protected void initInjector() {
        DaggerMineFragmentComponent.builder()
                .applicationComponent(getAppComponent())
                .mineFragmentModule(new MineFragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * Sets the title bar and the starting button and switch state from the presenter's current
     * flags. It then asks for the stored user, whose reply fills the same header views that
     * postMyHomeSucceed later overwrites.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ibLeftButton.setVisibility(View.GONE);
        ibRightButton.setVisibility(View.GONE);
        ivLine.setVisibility(View.GONE);
        tvTitle.setText("我的");
        btnLoginOrLogout.setText(mPresenter.hasLogin() ? "退出登录" : "登录");
        ivMineKeySwitch.setImageResource(mPresenter.canOpenDoor() ? R.mipmap.switch_open : R.mipmap.switch_close);
        mPresenter.getUserFromDB();
    }

    /**
     * Runs on each lazy resume, so the profile and cache size are fetched again every time the
     * page comes back, not only once.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        mPresenter.postMyHome();
        mPresenter.getCacheSize();
    }

    /**
     * The Disposable returned by each subscribe is discarded, so the lint check for unused results
     * is suppressed. Each stream goes through bindLifecycle() instead.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initListener() {
        super.initListener();
        RxView.clicks(rlMineHeader)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    if (mPresenter.hasLogin()) {
                        changePersonalData();
                    } else {
                        toLogin();
                    }
                });

        RxView.clicks(rlMineKey)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    if (mPresenter.hasLogin()) {
                        mPresenter.postKeySwitch();
                    } else {
                        toLogin();
                    }
                });

        // Clearing the cache and opening About Us are the only actions here that need no login.
        RxView.clicks(rlMineClearCache)
                .compose(bindLifecycle())
                .subscribe(o -> mPresenter.cleanCache());

        RxView.clicks(rlMineAboutUs)
                .compose(bindLifecycle())
                .subscribe(o -> Router.newIntent(getActivity())
                        .to(AboutUsActivity.class)
                        .launch());

        RxView.clicks(rlMineHelp)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    if (mPresenter.hasLogin()) {
                        Router.newIntent(getActivity())
                                .to(HelpAndFeedbackActivity.class)
                                .launch();
                    } else {
                        toLogin();
                    }
                });

        RxView.clicks(btnLoginOrLogout)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    if (mPresenter.hasLogin()) {
                        logout();
                    } else {
                        toLogin();
                    }
                });

        RxView.clicks(rlGoldRecord)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    if (mPresenter.hasLogin()) {
                        toMyIncome();
                    } else {
                        toLogin();
                    }
                });

        RxView.clicks(rlShortcut)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    if (mPresenter.hasLogin()) {
                        shortCut();
                    } else {
                        toLogin();
                    }
                });
    }

    /**
     * Does nothing on launchers that cannot pin shortcuts. Otherwise it asks the launcher to pin
     * an icon that opens ShortcutActivity with ACTION_VIEW.
     */
    private void shortCut() {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            Intent shortcutIntent = new Intent(context, ShortcutActivity.class);
            shortcutIntent.setAction(Intent.ACTION_VIEW);
            // Every request uses the same fixed id, so repeated taps always refer to one shortcut,
            // not a new one each time.
            ShortcutInfoCompat pinShortcutInfo =
                    new ShortcutInfoCompat.Builder(context, "The only id")
                            .setIcon(IconCompat.createWithResource(context, R.mipmap.icon_app_shortcut))
                            .setShortLabel("一键开锁")
                            .setIntent(shortcutIntent)
                            .build();

            // broadcast sent to JPushReceiver once the shortcut has been pinned
            PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, JPushReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            // The launcher may show its own confirmation. The callback IntentSender fires only
            // once the pin is actually accepted.
            ShortcutManagerCompat.requestPinShortcut(context,
                    pinShortcutInfo,
                    shortcutCallbackIntent.getIntentSender());
        }
    }

    private void toMyIncome() {
        Router.newIntent(getActivity())
                .to(MyIncomeActivity.class)
                .launch();
    }

    /**
     * The whole profile object is passed as a Serializable extra under "SKIP_TAG". The result
     * comes back through onActivityResult with CHANGE_PERSONAL_DATA.
     */
    private void changePersonalData() {
        if (userLoginBean == null) return;
        Intent intent = new Intent(getContext(), EditPersonalDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SKIP_TAG", userLoginBean);
        intent.putExtras(bundle);
        startActivityForResult(intent, CHANGE_PERSONAL_DATA);
    }

    /**
     * Redraws the switch from canOpenDoor() and then sends the key-switch-changed action through
     * LocalBroadcastManager. The broadcast has no extras and reaches only receivers in this
     * process.
     */
    private void changeOpenDoorBtnStatue() {
        ivMineKeySwitch.setImageResource(mPresenter.canOpenDoor() ? R.mipmap.switch_open : R.mipmap.switch_close);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getAppComponent().getContext());
        Intent intent = new Intent();
        intent.setAction("com.example.dell.hshapp.key.switch.changed");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Flips the login state in the presenter first, then resets every header view to its default.
     * The points and money become "0" and the switch is drawn closed whatever canOpenDoor()
     * returns.
     */
    private void logout() {
        mPresenter.changeLoginStatue();
        GlideApp.with(context)
                .load(R.mipmap.icon_header)
                .error(R.mipmap.icon_header)
                .placeholder(R.mipmap.icon_header)
                .into(civMineHeader);
        tvMineSignature.setText("");
        tvMineGoldNum.setText(String.valueOf(0));
        tvMineName.setText("用户姓名");
        tvMineMoneyNum.setText(String.valueOf(0));
        btnLoginOrLogout.setText("登录");
        ivMineKeySwitch.setImageResource(R.mipmap.switch_close);

        // Listeners for the login-state action receive "SKIP_TAG" = false to mean logged out.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getAppComponent().getContext());
        Intent intent = new Intent();
        intent.setAction("com.example.dell.hshapp.login.statue.changed");
        Bundle bundle = new Bundle();
        bundle.putBoolean("SKIP_TAG", false);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

    private void toLogin() {
        Router.newIntent(getActivity())
                .to(LoginActivity.class)
                .launch();
    }

    /**
     * Stores the bean for changePersonalData, then fills the header. Money gets a yuan suffix, so
     * a user_money of 12.5 shows as "12.5元". The last step redraws the switch and broadcasts it,
     * so any key state the presenter derived from this reply is shown.
     */
    @Override
    public void postMyHomeSucceed(UserLoginBean userLoginBean) {
        this.userLoginBean = userLoginBean;
        // While the avatar URL loads, the default header icon is shown, and it stays if the load
        // fails.
        GlideApp.with(context)
                .load(userLoginBean.getHead_pic())
                .error(R.mipmap.icon_header)
                .placeholder(R.mipmap.icon_header)
                .into(civMineHeader);
        tvMineSignature.setText(userLoginBean.getSightml());
        tvMineGoldNum.setText(userLoginBean.getPay_points());
        tvMineName.setText(userLoginBean.getUsername());
        tvMineMoneyNum.setText(userLoginBean.getUser_money() + "元");
        btnLoginOrLogout.setText(mPresenter.hasLogin() ? "退出登录" : "登录");
        changeOpenDoorBtnStatue();
    }

    @Override
    public void getCacheSizeSucceed(String cacheNum) {
        tvMineClearCacheNum.setText(cacheNum);
    }

    /**
     * Re-queries the size after clearing so the label shows the new value through
     * getCacheSizeSucceed.
     */
    @Override
    public void cleanCacheOK() {
        mPresenter.getCacheSize();
    }

    @Override
    public void postKeySwitchSucceed() {
        changeOpenDoorBtnStatue();
    }

    /**
     * Fills the same views as postMyHomeSucceed from the stored user. Unlike that callback, it
     * does not keep the object for editing and does not touch the key switch.
     */
    @Override
    public void getUserFromDBSucceed(UserBean userBean) {
        GlideApp.with(context)
                .load(userBean.getHead_pic())
                .error(R.mipmap.icon_header)
                .placeholder(R.mipmap.icon_header)
                .into(civMineHeader);
        tvMineSignature.setText(userBean.getSightml());
        tvMineGoldNum.setText(userBean.getPay_points());
        tvMineName.setText(userBean.getUsername());
        tvMineMoneyNum.setText(userBean.getUser_money() + "元");
        btnLoginOrLogout.setText(mPresenter.hasLogin() ? "退出登录" : "登录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

}
