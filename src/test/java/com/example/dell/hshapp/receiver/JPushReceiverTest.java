package com.example.dell.hshapp.receiver;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.newUser;
import static com.example.dell.hshapp.mvp.ui.activity.LockSyncTest.jpush;
import static com.example.dell.hshapp.mvp.ui.activity.LockSyncTest.sdkKeys;
import static com.example.dell.hshapp.mvp.ui.activity.OpenDoorTest.dialog;
import static com.example.dell.hshapp.mvp.ui.activity.OpenDoorTest.startLoggedIn;
import static com.example.dell.hshapp.mvp.ui.activity.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import backend.HshServer;

import com.example.dell.hshapp.kits.ActivityManager;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;
import com.example.dell.hshapp.mvp.ui.activity.OpenDoorTest;
import com.example.dell.hshapp.mvp.ui.activity.SplashActivity;
import com.example.dell.hshapp.widget.NewsDialog;

import java.net.URL;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E3: the JPush broadcasts as the manifest delivers them to JPushReceiver, and what the app makes of them. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private static final String PHONE = "13900000233";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HshServer.start();
        OpenDoorTest.grantPermissions();
        SharedPref.getInstance(app).putLong("LAST_OPEN_TIME", System.currentTimeMillis());
    }

    private void push(String action, String key, String value) {
        app.sendBroadcast(new Intent(action).addCategory("com.example.dell.hshapp").putExtra(key, value));
    }

    /** A district notice while the app is in front makes the main shell sync the locks and push tags of the district just joined. */
    @Test
    public void districtNoticeRefreshesLocksAndTags() throws Exception {
        String uid = newUser(PHONE);
        startLoggedIn(uid);
        new URL(HshServer.start() + "Mobile/District/join?uid=" + uid + "&district_id=2").openStream().close();
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA",
                "{\"type\":\"1\",\"url\":\"Mobile/District/myDistrict\"}");
        waitFor(() -> sdkKeys().contains("L2001") && Collections.singleton("2").equals(jpush("tags")));
        assertEquals(uid, jpush("alias"));
    }

    /** A news message while the main shell is in front becomes the news prompt once the server says this user has not read it. */
    @Test
    public void newsMessageShowsNewsPrompt() {
        startLoggedIn(newUser(PHONE));
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory("com.example.dell.hshapp")
                .putExtra("cn.jpush.android.CONTENT_TYPE", "4")
                .putExtra("cn.jpush.android.MESSAGE", "{\"news_id\":\"1002\",\"news_title\":\"小区新闻\",\"news_pic_url\":\"\"}");
        app.sendBroadcast(message);
        waitFor(() -> dialog(NewsDialog.class, "小区新闻") != null);
    }

    /** An opened notification goes to the splash when the app is not running, to the main shell when it is, with its type and url. */
    @Test
    public void openedNotificationStartsSplashOrMain() {
        ActivityManager.getInstance().setActivity(null);
        String extra = "{\"type\":\"4\",\"url\":\"1002\"}";
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", extra);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("4", splash.getStringExtra("SKIP_TAG"));
        assertEquals("1002", splash.getStringExtra("SKIP_DATA_TAG"));
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        startLoggedIn("1");
        shadowOf(app).clearNextStartedActivities();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", extra);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1002", main.getStringExtra("SKIP_DATA_TAG"));
    }
}
