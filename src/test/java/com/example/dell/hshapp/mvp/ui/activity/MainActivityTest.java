/*
 * Drives MainActivity through Robolectric against the local HshServer. SharedPref values set
 * before each start decide whether the daily sign-in dialog appears. Every shell is built through
 * start(Intent), which records its controller so tearDown can destroy it. Dialogs are found by
 * type among ShadowDialog's shown dialogs, and their content is read as the visible text of their
 * view tree. settle waits one second of wall time and is used wherever a test asserts that
 * something did not happen.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.newUser;
import static com.example.dell.hshapp.mvp.ui.activity.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.api.ApiPath;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.model.dao.LockKeyBean;
import com.example.dell.hshapp.service.DownloadService;
import com.example.dell.hshapp.widget.GoldDialog;
import com.example.dell.hshapp.widget.NewsDialog;
import com.example.dell.hshapp.widget.UpdateDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** J3: the main shell's tabs and deep links, back to leave, sign-in, pushed news, update, network bar, cache. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private SharedPref pref;
    /**
     * Controllers of every shell started in the current test, in start order; tearDown pauses,
     * stops and destroys each one.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void setUp() {
        HshServer.start();
        app = RuntimeEnvironment.getApplication();
        pref = SharedPref.getInstance(app);
    }

    /** Main shells still alive would answer the next tests' broadcasts (LocalBroadcastManager is process-wide). */
    @After
    public void tearDown() {
        // Clears the in-range property that the open-door test sets, so it cannot carry into later
        // tests.
        System.clearProperty("miaodou.in_range");
        for (ActivityController<MainActivity> controller : started) controller.pause().stop().destroy();
    }

    private ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(controller);
        return controller;
    }

    private MainActivity start() {
        return start(new Intent(app, MainActivity.class)).get();
    }

    /** A guest who already opened and signed today: no sign-in dialog. */
    private void openedToday() {
        // Setting both to now marks today as already opened and already signed, so no sign-in
        // dialog interferes with the test.
        pref.putLong("LAST_OPEN_TIME", System.currentTimeMillis());
        pref.putLong("LAST_SIGN_TIME", System.currentTimeMillis());
    }

    /**
     * Blocks for one second of wall clock by polling waitFor, giving background work time to
     * finish. It is used before asserting an absence, where there is no condition to wait for.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Collects the text of every visible TextView under view, depth first in child order. A view
     * that is not VISIBLE cuts off its whole subtree, so hidden labels never match. The order
     * matters for the test that compares an exact list.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** The last dialog of this type that is showing, or null. */
    private static <T extends Dialog> T showing(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = type.cast(d);
        return found;
    }

    /**
     * A negative type leaves no active network. Any other value becomes the type of a connected
     * network, such as TYPE_MOBILE or TYPE_WIFI.
     */
    private static void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void fourTabsAndDeepLinksBySkipTag() {
        openedToday();
        ActivityController<MainActivity> controller = start(new Intent(app, MainActivity.class));
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.vp_contain);
        int[] tabs = {R.id.rb_main, R.id.rb_service, R.id.rb_welfare, R.id.rb_mine};
        String[] names = {"首页", "服务", "福利", "我的"};
        // Clicking from the last tab to the first makes every click move the pager, because it
        // starts on page 0. That includes the final click back to index 0.
        for (int i = 3; i >= 0; i--) {
            assertEquals(names[i], ((TextView) main.findViewById(tabs[i])).getText().toString());
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }

        // newIntent reaches the running shell. SKIP_TAG "3" selects the last tab. "1" with a path
        // loads that path into the service web view, and "4" with an id starts the article screen
        // with the id as a long.
        controller.newIntent(new Intent().putExtra("SKIP_TAG", "3"));
        assertEquals(3, pager.getCurrentItem());
        controller.newIntent(new Intent().putExtra("SKIP_TAG", "1").putExtra("SKIP_DATA_TAG", "Mobile/Activity/index?id=1"));
        assertEquals(1, pager.getCurrentItem());
        // The guest has no UID, so the appended uid parameter is empty.
        assertEquals(ApiPath.BASE_URL + "Mobile/Activity/index?id=1&uid=",
                shadowOf((android.webkit.WebView) main.findViewById(R.id.pwv_service)).getLastLoadedUrl());
        controller.newIntent(new Intent().putExtra("SKIP_TAG", "4").putExtra("SKIP_DATA_TAG", "1001"));
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1001L, article.getLongExtra("SKIP_TAG", 0));
    }

    @Test
    public void openDoorLinkOpensTheStoredLockOnceItIsLoaded() {
        pref.putString("UID", "1");
        openedToday();
        App.getAppComponent().getDaoSession().getLockKeyBeanDao().insert(new LockKeyBean(null, "1",
                "[{\"user_id\":\"hsh1\",\"lock_name\":\"南大门\",\"community\":\"幸福家园\",\"lock_id\":\"L1002\"}]", 1L, 1L));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        System.setProperty("miaodou.in_range", "L1002");

        // SKIP_TAG "233" is the open-door link here. It relies on the stored lock row for uid 1,
        // the enabled Bluetooth adapter and the in-range property, and success is shown in a
        // GoldDialog.
        start(new Intent(app, MainActivity.class).putExtra("SKIP_TAG", "233"));
        waitFor(() -> showing(GoldDialog.class) != null);
        assertTrue(texts(showing(GoldDialog.class).getWindow().getDecorView()).contains("开锁成功"));
    }

    @Test
    public void backTwiceLeaves() {
        openedToday();
        MainActivity main = start();
        // The first back only shows the toast and leaves the shell running; the second back
        // finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void guestFirstSignKeepsGoldLocallyAndDialogLeadsToWelfare() {
        // Without openedToday a fresh guest is asked to sign. The 10 gold are kept locally
        // together with IS_SIGN and the sign time.
        MainActivity main = start();
        waitFor(() -> showing(GoldDialog.class) != null);
        GoldDialog dialog = showing(GoldDialog.class);
        List<String> texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("签到成功") && texts.contains("10"));
        assertEquals(10L, pref.getLong("GOLD_NUM", 0));
        assertTrue(pref.getBoolean("IS_SIGN", false));
        assertTrue(pref.getLong("LAST_SIGN_TIME", 0) > 0);

        // The dialog's button moves the pager to index 2, the welfare tab.
        dialog.findViewById(R.id.btn_get_more_gold).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_contain)).getCurrentItem());
    }

    /** Logs a new user in (joined to district 1 when asked) who last opened the app yesterday. */
    private void newUserOpenedYesterday(boolean joinDistrict) throws Exception {
        // A random suffix from 1000 to 9999 gives each run a fresh phone, so newUser registers a
        // user who has not signed yet.
        String uid = newUser("1370000" + (1000 + (int) (Math.random() * 9000)));
        // Joins district 1 by calling the server path directly; opening and closing the stream is
        // enough to send the GET.
        if (joinDistrict) new URL(ApiPath.BASE_URL + "Mobile/District/join?uid=" + uid + "&district_id=1").openStream().close();
        pref.putString("UID", uid);
        // Setting the time 24 hours back puts the last open on the previous day, so this start is
        // the first open of a new day.
        pref.putLong("LAST_OPEN_TIME", System.currentTimeMillis() - 24 * 3600 * 1000L);
    }

    /** A logged-in user signs on the first open of a day only; the gold stays on the server. */
    @Test
    public void loggedInUserSignsOnFirstOpenOfTheDayOnly() throws Exception {
        newUserOpenedYesterday(false);
        start();
        waitFor(() -> showing(GoldDialog.class) != null);
        assertTrue(texts(showing(GoldDialog.class).getWindow().getDecorView()).contains("签到成功"));
        // For a logged-in user GOLD_NUM stays 0, because the sign reward is booked on the server.
        assertEquals(0L, pref.getLong("GOLD_NUM", 0));
        showing(GoldDialog.class).dismiss();

        // A second start on the same day must not sign again; settle gives it time to show a
        // dialog before asserting none appeared.
        start();
        settle();
        assertNull(showing(GoldDialog.class));
    }

    /** The splash opened the door: one dialog shows both the sign-in and the unlock gold. */
    @Test
    public void signAndSplashUnlockShowOneDialogWithBothRewards() throws Exception {
        newUserOpenedYesterday(true);
        // OPEN_DOOR_SUCCEED is passed as the splash's result. Comparing the texts of all shown
        // dialogs as one exact list also proves that no other dialog text appeared.
        start(new Intent(app, MainActivity.class).putExtra(SplashActivity.OPEN_DOOR_STATUE, SplashActivity.OPEN_DOOR_SUCCEED));
        settle();
        List<String> texts = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) texts.addAll(texts(d.getWindow().getDecorView()));
        assertEquals(Arrays.asList("签到成功", "10", "开锁成功", "10", "赚更多"), texts);
    }

    @Test
    public void pushedNewsPromptsOnHomeTabOnlyAndOpensTheArticle() {
        openedToday();
        MainActivity main = start();
        Intent news = new Intent("com.example.dell.hshapp.news")
                .putExtra("SKIP_TAG", "{\"news_id\":\"2001\",\"news_title\":\"推送的新闻\",\"news_pic_url\":\"\"}");
        // While the welfare tab is selected the pushed news is ignored, and settle confirms that
        // no NewsDialog shows.
        main.findViewById(R.id.rb_welfare).performClick();
        LocalBroadcastManager.getInstance(app).sendBroadcast(news);
        settle();
        assertNull(showing(NewsDialog.class));

        main.findViewById(R.id.rb_main).performClick();
        LocalBroadcastManager.getInstance(app).sendBroadcast(news);
        waitFor(() -> showing(NewsDialog.class) != null);
        NewsDialog dialog = showing(NewsDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("推送的新闻"));
        // The dialog's submit starts the article screen with the pushed news_id passed as a long
        // extra.
        dialog.findViewById(R.id.btn_submit).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2001L, article.getLongExtra("SKIP_TAG", 0));
    }

    @Test
    public void updateIsOfferedOnWifiOnlyAndStartsTheDownload() {
        openedToday();
        // On a mobile network no update dialog appears. The next start, on Wi-Fi, offers the
        // version and starts DownloadService with an apk URL from the server.
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        start();
        settle();
        assertNull(showing(UpdateDialog.class));

        setNetwork(ConnectivityManager.TYPE_WIFI);
        start();
        waitFor(() -> showing(UpdateDialog.class) != null);
        UpdateDialog dialog = showing(UpdateDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("v1.1.0"));
        dialog.findViewById(R.id.tv_submit).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getExtras().toString().contains(ApiPath.BASE_URL + "Public/apk/"));
    }

    @Test
    public void losingTheNetworkShowsTheBar() {
        openedToday();
        MainActivity main = start();
        assertFalse(texts(main.getWindow().getDecorView()).contains("无网络连接"));
        setNetwork(-1);
        // The connectivity change is sent through the application, not LocalBroadcastManager,
        // after the active network has been cleared with -1.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertTrue(texts(main.getWindow().getDecorView()).contains("无网络连接"));
    }

    /** The cache is emptied at start once it is over 100 MB; a smaller one is kept. */
    @Test
    public void oversizedCacheIsClearedAtStart() throws Exception {
        openedToday();
        // A 1 KB file survives a start. Adding a 101 MB file then puts the cache over 100 MB, so
        // the next start empties the whole directory, the small file included.
        File small = new File(app.getCacheDir(), "small.bin");
        try (RandomAccessFile f = new RandomAccessFile(small, "rw")) {
            f.setLength(1024);
        }
        start();
        settle();
        assertTrue(small.exists());

        try (RandomAccessFile f = new RandomAccessFile(new File(app.getCacheDir(), "big.bin"), "rw")) {
            // setLength makes the file that large without writing its contents.
            f.setLength(101L * 1024 * 1024);
        }
        start();
        waitFor(() -> !small.exists());
        assertEquals(0, app.getCacheDir().list().length);
    }
}
