package com.example.dell.hshapp.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J1: the splash shows the server's picture, counts down, moves on once, and tries the door. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        HshServer.start();
        app = RuntimeEnvironment.getApplication();
        // Picasso's process-wide instance would outlive the test whose threads it runs on
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    @After
    public void tearDown() {
        System.clearProperty("miaodou.in_range");
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the lock list, the picture request and the SDK's callbacks arrive. */
    private static void settle(SplashActivity splash) {
        TextView countDown = splash.findViewById(R.id.tv_count_down);
        waitFor(() -> countDown.getText().toString().startsWith("点击跳过"));
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Logs uid 1 in (its lock L1002 stored when given) with Bluetooth on or off and the lock in
     * range or not; returns the splash after its door attempt.
     */
    private SplashActivity loggedInSplash(boolean storedLock, boolean bluetooth, boolean inRange) {
        SharedPref.getInstance(app).putString("UID", "1");
        SharedPref.getInstance(app).putLong("LAST_OPEN_TIME", System.currentTimeMillis());
        if (storedLock)
            App.getAppComponent().getDaoSession().getLockKeyBeanDao().insertOrReplace(new LockKeyBean(1L, "1",
                    "[{\"user_id\":\"hsh1\",\"lock_name\":\"南大门\",\"community\":\"幸福家园\",\"lock_id\":\"L1002\"}]", 1L, 1L));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        System.setProperty("miaodou.in_range", inRange ? "L1002" : "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(splash);
        return splash;
    }

    private int doorStatus(SplashActivity splash) {
        return skip(splash).getIntExtra(SplashActivity.OPEN_DOOR_STATUE, 0);
    }

    private Intent skip(SplashActivity splash) {
        splash.findViewById(R.id.tv_count_down).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsServerPictureCountsDownAndOpensGuideOnceWithExtras() {
        Intent push = new Intent(app, SplashActivity.class).putExtra("SKIP_TAG", "3");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        ImageView picture = splash.findViewById(R.id.iv_splash_bg);
        TextView countDown = splash.findViewById(R.id.tv_count_down);
        waitFor(() -> countDown.getText().length() > 0);

        String first = countDown.getText().toString();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(first + " then " + countDown.getText(), first.matches("点击跳过[45]秒")
                && countDown.getText().toString().matches("点击跳过[23]秒"));
        waitFor(() -> { // Picasso batches its results on its own clock, which is the app's (paused) clock
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return picture.getDrawable() != null;
        });
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuidanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("SKIP_TAG"));
        assertTrue(splash.isFinishing());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull("moved on a second time", shadowOf(app).getNextStartedActivity());
    }

    /** A splash closed before its five seconds end (the system recreating it, say) starts nothing later. */
    @Test
    public void splashDestroyedBeforeItsCountdownEndsMovesNothingOn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView countDown = controller.get().findViewById(R.id.tv_count_down);
        waitFor(() -> countDown.getText().length() > 0);
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loggedInUserOpensStoredLockAndMainGetsTheSuccess() {
        Intent next = skip(loggedInSplash(true, true, true));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SplashActivity.OPEN_DOOR_SUCCEED, next.getIntExtra(SplashActivity.OPEN_DOOR_STATUE, 0));
    }

    /**
     * An attempt that is over, or never ran, is not reported as still running (MainActivity would
     * wait for its result and hold back the sign-in dialog): no locks, no Bluetooth or no login is
     * no door; a scan that found no lock is a failure.
     */
    @Test
    public void doorStatusWhenNoDoorOpens() {
        assertEquals(SplashActivity.NO_OPEN_DOOR, doorStatus(loggedInSplash(false, true, true)));
        assertEquals(SplashActivity.NO_OPEN_DOOR, doorStatus(loggedInSplash(true, false, true)));
        assertEquals(SplashActivity.OPEN_DOOR_FAIL, doorStatus(loggedInSplash(true, true, false)));

        SharedPref.getInstance(app).putString("UID", "");
        SplashActivity guest = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(guest);
        assertEquals(SplashActivity.NO_OPEN_DOOR, doorStatus(guest));
    }
}
