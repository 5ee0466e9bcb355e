package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.activity.OpenDoorTest.startLoggedIn;
import static com.example.dell.hshapp.mvp.ui.activity.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import backend.HshServer;

import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.gen.LockKeyBeanDao;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;
import com.example.dell.hshapp.widget.ChatView;
import com.hzblzx.miaodou.sdk.MiaodouKeyAgent;
import com.hzblzx.miaodou.sdk.core.model.MDVirtualKey;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3d lock-list sync (on start, on login change) and J3g push tags/alias. */
@RunWith(RobolectricTestRunner.class)
public class LockSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LockKeyBeanDao dao;

    @Before
    public void setUp() {
        HshServer.start();
        OpenDoorTest.grantPermissions();
        SharedPref.getInstance(app).putLong("LAST_OPEN_TIME", System.currentTimeMillis());
        dao = App.getAppComponent().getDaoSession().getLockKeyBeanDao();
    }

    /** The lock ids in the door-lock SDK's key list. */
    public static List<String> sdkKeys() {
        List<String> ids = new ArrayList<>();
        for (MDVirtualKey key : MiaodouKeyAgent.keyList) ids.add(key.pid);
        return ids;
    }

    /** The JPush stand-in's private static field (alias or tags). */
    public static Object jpush(String name) {
        try {
            Field field = JPushInterface.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** On start the user's locks from Api/door/unlock go into the lock table and the SDK's key list. */
    @Test
    public void startStoresLocksInTableAndSdk() {
        startLoggedIn("1");
        List<LockKeyBean> rows = dao.loadAll();
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).getUid());
        assertTrue(rows.get(0).getLockKeyJson().contains("\"lock_id\":\"L1002\""));
        assertEquals(Arrays.asList("L1001", "L1002"), sdkKeys());
    }

    /** The server answering "no locks" (-1) clears the stale locks cached for the user. */
    @Test
    public void noLocksClearsTable() {
        dao.insert(new LockKeyBean(null, "2", "[{\"user_id\":\"hsh2\",\"lock_name\":\"旧门\",\"lock_id\":\"L9\"}]", 0, 0));
        startLoggedIn("2");
        assertEquals(0, dao.count());
    }

    /** Logging in (as the login screen stores and tells it) syncs the locks, shows the door button and tags the push
     *  with the user's districts and uid; logging out hides the button and clears tags and alias. */
    @Test
    public void loginChangeSyncsLocksAndPushTags() {
        JPushInterface.deleteAlias(app, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = OpenDoorTest.find(main.getWindow().getDecorView(), ChatView.class, null);
        assertEquals(View.GONE, button.getVisibility());
        SharedPref.getInstance(app).putString("UID", "1");
        SharedPref.getInstance(app).putBoolean("OPEN_DOOR_BTN_SHOW", true);
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);
        lbm.sendBroadcast(new Intent("com.example.dell.hshapp.login.statue.changed").putExtra("SKIP_TAG", true));
        waitFor(() -> sdkKeys().size() == 2 && "1".equals(jpush("alias")));
        assertEquals(Collections.singleton("1"), jpush("tags"));
        assertEquals(1, dao.count());
        assertEquals(View.VISIBLE, button.getVisibility());

        SharedPref.getInstance(app).putString("UID", "");
        lbm.sendBroadcast(new Intent("com.example.dell.hshapp.login.statue.changed").putExtra("SKIP_TAG", false));
        waitFor(() -> jpush("alias") == null);
        assertTrue(((Set<?>) jpush("tags")).isEmpty());
        assertEquals(View.GONE, button.getVisibility());
    }
}
