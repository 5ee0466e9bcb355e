/*
 * Drives the launcher shortcut activity against the local test server and checks which screen it
 * hands off to. The three cases are a guest, a logged-in user with no cached locks, and a
 * logged-in user with one cached lock. Each test first sets the account state in SharedPref and,
 * when needed, the lock table. Then shortcut() builds the activity, waits until it finishes, and
 * reads the single intent it started from the application shadow.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.activity.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import backend.HshServer;

import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J24: the "一键开锁" launcher shortcut (E2) and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutActivityTest {
    /**
     * The application whose shadow records every activity start that the tests read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HshServer.start();
        OpenDoorTest.grantPermissions();
        // Stamps the last-open time with the current time before every test, so each case starts
        // from the same recent value.
        SharedPref.getInstance(app).putLong("LAST_OPEN_TIME", System.currentTimeMillis());
    }

    /** Runs the shortcut and returns the screen it started; the shortcut screen itself closes. */
    private Intent shortcut() {
        // Built with a bare ACTION_VIEW intent, the way a launcher shortcut arrives.
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
        // waitFor polls for up to ten seconds. It idles the main looper every 20 ms and fails with
        // "timed out" if the activity never finishes.
        waitFor(shortcut::isFinishing);
        // Pops the oldest recorded start. If nothing was started this is null, and the callers'
        // getComponent() throws.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void guestGoesToLogin() {
        // No UID is stored in this test, so the shortcut sees a guest.
        assertEquals(LoginActivity.class.getName(), shortcut().getComponent().getClassName());
    }

    @Test
    public void userWithoutLocksGoesToDistrictPage() {
        // Uid 2 with no rows in the lock table.
        SharedPref.getInstance(app).putString("UID", "2");
        Intent main = shortcut();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", main.getStringExtra("SKIP_TAG"));
        assertEquals("Mobile/District/myDistrict", main.getStringExtra("SKIP_DATA_TAG"));
    }

    /** A user with locks cached goes to the main shell with "233", which opens the door (MainActivityTest). */
    @Test
    public void userWithLocksGoesToDoorOpening() {
        SharedPref.getInstance(app).putString("UID", "1");
        // A null id lets the DAO assign the key. The row belongs to uid "1", and its JSON holds
        // one lock, L1002.
        App.getAppComponent().getDaoSession().getLockKeyBeanDao().insert(new LockKeyBean(null, "1",
                "[{\"user_id\":\"hsh1\",\"lock_name\":\"南大门\",\"community\":\"幸福家园\",\"lock_id\":\"L1002\"}]", 0, 0));
        Intent main = shortcut();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("233", main.getStringExtra("SKIP_TAG"));
    }
}
