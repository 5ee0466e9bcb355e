package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.serverRecord;
import static com.example.dell.hshapp.mvp.ui.activity.SplashActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.widget.ChatView;
import com.example.dell.hshapp.widget.GoldDialog;
import com.example.dell.hshapp.widget.LoadingDialog;
import com.example.dell.hshapp.widget.VerifyDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J3c: opening the door from the floating button or a "233" request; also the helpers the other door tests share. */
@RunWith(RobolectricTestRunner.class)
public class OpenDoorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HshServer.start();
        SharedPref prefs = SharedPref.getInstance(app);
        prefs.putLong("LAST_OPEN_TIME", System.currentTimeMillis()); // signed in today already: no sign dialog
        prefs.putBoolean("OPEN_DOOR_BTN_SHOW", true);
        BluetoothAdapter.getDefaultAdapter().enable();
        grantPermissions();
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        System.clearProperty("miaodou.in_range");
    }

    public static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    /** The shown dialog of this type that holds a text view reading text, or null. */
    public static Dialog dialog(Class<? extends Dialog> type, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (type.isInstance(d) && d.isShowing() && find(d.getWindow().getDecorView(), TextView.class, text) != null) return d;
        return null;
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> doorLogs() {
        return (List<Map<String, Object>>) serverRecord("doorLogs");
    }

    /** Starts the main shell as uid and waits for the lock sync with the server to end. */
    public static MainActivity startLoggedIn(String uid) {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("UID", uid);
        // one io thread: each lock refresh reads the stored locks before the server's answer, whatever the load
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.single());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && !d.isShowing()));
        return main;
    }

    private static View button(MainActivity main) {
        View button = find(main.getWindow().getDecorView(), ChatView.class, null);
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    /** The floating button opens a lock in range: the unlock gold dialog shows and the door log reaches the server. */
    @Test
    public void buttonOpensLockInRange() {
        System.setProperty("miaodou.in_range", "L1002");
        MainActivity main = startLoggedIn("1");
        int logs = doorLogs().size();
        button(main).performClick();
        waitFor(() -> dialog(GoldDialog.class, "开锁成功") != null && doorLogs().size() > logs);
        Map<String, Object> log = doorLogs().get(logs);
        assertEquals("1", log.get("user_id"));
        assertEquals("L1002", log.get("pid"));
        assertEquals("0", log.get("code"));
    }

    /** Issue 16: after the splash has run over the living main shell and brought it back, the button still opens the lock. */
    @Test
    public void buttonOpensLockAfterSplashBroughtMainShellBack() {
        System.setProperty("miaodou.in_range", "L1002");
        SharedPref.getInstance(app).putString("UID", "1");
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && !d.isShowing()));
        shell.pause().stop();
        int splashLogs = doorLogs().size();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> doorLogs().size() > splashLogs); // the splash's own door attempt
        splash.get().findViewById(R.id.tv_count_down).performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        splash.pause().stop().destroy();
        shell.newIntent(back).restart().resume();

        int logs = doorLogs().size();
        button(shell.get()).performClick();
        waitFor(() -> dialog(GoldDialog.class, "开锁成功") != null && doorLogs().size() > logs);
        assertEquals("L1002", doorLogs().get(logs).get("pid"));
    }

    /** No lock in range: the error bar shows and the failure code reaches the server's door log. */
    @Test
    public void noLockInRangeShowsErrorBar() {
        MainActivity main = startLoggedIn("1");
        int logs = doorLogs().size();
        button(main).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), TextView.class, "开锁失败，请移步至门锁前，或重启本产品") != null
                && doorLogs().size() > logs);
        assertEquals("-2", doorLogs().get(logs).get("code"));
    }

    /** A user without locks gets the add-a-district dialog, whose button opens the district page on the Service tab. */
    @Test
    public void userWithoutLocksIsSentToAddDistrict() {
        MainActivity main = startLoggedIn("2");
        button(main).performClick();
        waitFor(() -> dialog(VerifyDialog.class, "添加小区后使用此功能") != null);
        dialog(VerifyDialog.class, "添加小区后使用此功能").findViewById(R.id.btn_verify).performClick();
        assertEquals(R.id.rb_service, main.rgButtonContain.getCheckedRadioButtonId());
        assertEquals(1, main.vpContain.getCurrentItem());
    }

    /** A guest asking to open the door (push or shortcut "233") is sent to login. */
    @Test
    public void guestIsSentToLogin() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(new Intent().putExtra("SKIP_TAG", "233"));
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
