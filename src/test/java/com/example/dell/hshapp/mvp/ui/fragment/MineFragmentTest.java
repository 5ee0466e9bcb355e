/*
 * Opens MainActivity on the Mine tab and exercises that tab against the test server, the DAO
 * tables, SharedPref and the local broadcasts it sends. openMineTab registers a receiver that
 * records each key-switch and login-state broadcast in broadcasts. It then builds the activity,
 * finds the Mine fragment's view and drains the starts made by the main screen itself. After that,
 * clickAndGetStarted sees only the screen opened by the tapped entry. The tests cover a full
 * profile, cache, shortcut and logout flow; a profile kept locally when the server refuses; and a
 * guest whose entries all lead to login.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.call;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.loginAs;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.newUser;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.toasted;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.gen.UserBeanDao;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.model.dao.UserBean;
import com.example.dell.hshapp.mvp.ui.activity.AboutUsActivity;
import com.example.dell.hshapp.mvp.ui.activity.EditPersonalDataActivity;
import com.example.dell.hshapp.mvp.ui.activity.HelpAndFeedbackActivity;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;
import com.example.dell.hshapp.mvp.ui.activity.MyIncomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J13: the Mine tab inside MainActivity (opened on it with SKIP_TAG "3", as a push does). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Set by openMineTab; every helper below needs it opened first.
     */
    private MainActivity main;
    /**
     * The Mine fragment's root view. It stays null if no MineFragment is attached.
     */
    private View mine;
    /**
     * One entry per broadcast, in arrival order, for example "key.switch.changed" or
     * "login.statue.changed=false".
     */
    private final List<String> broadcasts = new ArrayList<>();

    private void openMineTab() {
        IntentFilter filter = new IntentFilter("com.example.dell.hshapp.key.switch.changed");
        filter.addAction("com.example.dell.hshapp.login.statue.changed");
        // Registered before the activity is built, so broadcasts sent during startup are recorded
        // too. The receiver is never unregistered.
        LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Drops the package prefix from the action, and appends "=" plus the boolean
                // SKIP_TAG only when that extra is present.
                broadcasts.add(intent.getAction().replace("com.example.dell.hshapp.", "")
                        + (intent.hasExtra("SKIP_TAG") ? "=" + intent.getBooleanExtra("SKIP_TAG", true) : ""));
            }
        }, filter);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getInstance(), MainActivity.class).putExtra("SKIP_TAG", "3")).setup().get();
        // The fragment list is searched because the tab is reached through the fragment manager,
        // not an id.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MineFragment) mine = fragment.getView();
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the main screen itself started
    }

    private TextView text(int id) {
        return mine.findViewById(id);
    }

    /**
     * Taps the entry and names the screen it started. If nothing started, getNextStartedActivity
     * is null and this throws.
     */
    private String clickAndGetStarted(int id) {
        mine.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Resource id the switch drawable was made from, compared with the switch_open and
     * switch_close mipmaps.
     */
    private int switchIcon() {
        return shadowOf(((ImageView) mine.findViewById(R.id.iv_mine_key_switch)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsAndKeepsTheProfileSwitchesTheDoorButtonClearsCacheAndLogsOut() throws IOException {
        // New account, with its name and signature set on the server before the tab loads them.
        String uid = newUser("13711110041");
        call("handleEditPersonalMaterial", "uid", uid, "username", "小李", "sightml", "爱读书");
        loginAs(uid);
        // Joins district 1 through a direct GET on the base URL that HshServer.start returns,
        // which gives the main screen locks to keep.
        new URL(HshServer.start() + "Mobile/District/join?uid=" + uid + "&district_id=1").openStream().close();
        DaoSession db = App.getAppComponent().getDaoSession();
        // An 8192-byte file in the cache directory, so the cache size shown is in KB rather than
        // zero.
        try (FileOutputStream out = new FileOutputStream(new File(App.getInstance().getCacheDir(), "cached.bin"))) {
            out.write(new byte[8192]);
        }
        openMineTab();

        waitFor(() -> "小李".equals(text(R.id.tv_mine_name).getText().toString()));
        assertEquals("爱读书", text(R.id.tv_mine_signature).getText().toString());
        assertEquals("0元", text(R.id.tv_mine_money_num).getText().toString());
        assertEquals("退出登录", text(R.id.btn_login_or_logout).getText().toString());
        // The loaded profile is also written to the user table under this uid.
        assertEquals("小李", db.getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.Uid.eq(uid)).limit(1).list().get(0).getUsername());

        waitFor(() -> db.getLockKeyBeanDao().count() > 0); // the district's locks, kept by the main screen

        // door button (on after joining a district): off, told to the main screen
        assertEquals(R.mipmap.switch_open, switchIcon());
        // Cleared so that only the broadcasts caused by the tap below are counted.
        broadcasts.clear();
        mine.findViewById(R.id.rl_mine_key).performClick();
        waitFor(() -> broadcasts.contains("key.switch.changed"));
        // Read with default true, so a missing key would fail this check too.
        assertFalse(SharedPref.getInstance(main).getBoolean("OPEN_DOOR_BTN_SHOW", true));
        assertEquals(R.mipmap.switch_close, switchIcon());

        // cache: size shown, cleared
        waitFor(() -> text(R.id.tv_mine_clear_cache_num).getText().toString().endsWith("KB"));
        mine.findViewById(R.id.rl_mine_clear_cache).performClick();
        // The size text reads "0K" once the cache directory is emptied.
        waitFor(() -> "0K".equals(text(R.id.tv_mine_clear_cache_num).getText().toString()));
        assertTrue(toasted("清理缓存成功"));

        assertEquals(AboutUsActivity.class.getName(), clickAndGetStarted(R.id.rl_mine_about_us));
        assertEquals(HelpAndFeedbackActivity.class.getName(), clickAndGetStarted(R.id.rl_mine_help));
        assertEquals(MyIncomeActivity.class.getName(), clickAndGetStarted(R.id.rl_gold_record));
        mine.findViewById(R.id.rl_shortcut).performClick();
        // Tapping the shortcut entry pins one shortcut, and its label is read from
        // ShortcutManager.
        assertEquals("一键开锁", main.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getShortLabel());

        // profile edited and saved: the tab reloads it
        mine.findViewById(R.id.rl_mine_header).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditPersonalDataActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the current profile as a UserLoginBean extra.
        assertEquals("小李", ((UserLoginBean) edit.getSerializableExtra("SKIP_TAG")).getUsername());
        // The profile is changed on the server directly, then RESULT_OK is fed back, so the reload
        // must fetch the new name.
        call("handleEditPersonalMaterial", "uid", uid, "username", "老李", "sightml", "爱读书");
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> "老李".equals(text(R.id.tv_mine_name).getText().toString()));

        mine.findViewById(R.id.btn_login_or_logout).performClick();
        // Logout broadcasts a login change with SKIP_TAG false.
        waitFor(() -> broadcasts.contains("login.statue.changed=false"));
        // The kept locks are deleted after logout.
        waitFor(() -> db.getLockKeyBeanDao().count() == 0);
        assertEquals("", SharedPref.getInstance(main).getString("UID", null));
        assertEquals("登录", text(R.id.btn_login_or_logout).getText().toString());
    }

    /** The profile kept in the user table is shown, and stays when myHome is refused (the server knows no uid 9999). */
    @Test
    public void keptProfileIsShownWhenTheServerRefuses() {
        loginAs("9999");
        App.getAppComponent().getDaoSession().getUserBeanDao()
                .insert(new UserBean(null, 9999L, "上次的名字", "", "8", "上次的签名", "120", 0, 0));
        openMineTab();
        waitFor(() -> "上次的名字".equals(text(R.id.tv_mine_name).getText().toString()));
        long later = System.currentTimeMillis() + 2000;
        // Waits at least two seconds and until the refusal toast appears, so the server's answer
        // has been handled before the kept values are checked.
        waitFor(() -> System.currentTimeMillis() > later && "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上次的名字", text(R.id.tv_mine_name).getText().toString());
        assertEquals("120", text(R.id.tv_mine_gold_num).getText().toString());
        assertEquals("8元", text(R.id.tv_mine_money_num).getText().toString());
    }

    /** A guest gets the login screen from every entry that needs an account. */
    @Test
    public void guestIsSentToLogin() {
        // An empty UID makes the tab treat the user as a guest.
        loginAs("");
        openMineTab();
        // About-us and clear-cache are left out of the list; every other listed entry must open
        // LoginActivity.
        for (int id : new int[]{R.id.rl_mine_header, R.id.rl_mine_key, R.id.rl_mine_help, R.id.rl_gold_record,
                R.id.rl_shortcut, R.id.btn_login_or_logout})
            assertEquals(LoginActivity.class.getName(), clickAndGetStarted(id));
        assertEquals("登录", text(R.id.btn_login_or_logout).getText().toString());
        // The guest's tap on the shortcut entry pinned nothing.
        assertTrue(main.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }
}
