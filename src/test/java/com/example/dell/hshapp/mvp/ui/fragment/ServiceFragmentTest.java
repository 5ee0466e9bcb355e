/*
 * Drives the service tab of MainActivity under Robolectric against the local HshServer. setUp
 * stores uid 1 and a current open time, then launches MainActivity with link extras that point at
 * the district page. It keeps the controller, the activity and the tab's WebView in fields that
 * every test reads. The tests cover the loaded URL and back-key handling inside the page, the
 * error view and its reload, and the JavaScript Alipay call when unpaid and when paid. tearDown
 * destroys the activity after each test.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import static com.example.dell.hshapp.mvp.ui.activity.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import backend.HshServer;

import com.alipay.sdk.app.PayTask;
import com.example.dell.hshapp.R;
import com.example.dell.hshapp.api.ApiPath;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** J20: the service tab shows the server's pages for the user, goes back inside them, shows load errors, pays. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {
    /**
     * Path relative to ApiPath.BASE_URL. It is passed as the link extra and also builds the
     * expected URL, BASE_URL + MY_DISTRICT + "?uid=1".
     */
    private static final String MY_DISTRICT = "Mobile/District/myDistrict";
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private WebView web;

    /** uid 1 opens the app by a link to its district page (as the shortcut and pushes do). */
    @Before
    public void setUp() {
        HshServer.start();
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putString("UID", "1");
        pref.putLong("LAST_OPEN_TIME", System.currentTimeMillis());
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("SKIP_TAG", "1").putExtra("SKIP_DATA_TAG", MY_DISTRICT);
        // setup() runs the activity through create, start and resume, so the fragment's views
        // exist before the findViewById calls below.
        controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        main = controller.get();
        web = main.findViewById(R.id.pwv_service);
    }

    /** A main shell left alive would answer later tests' broadcasts (LocalBroadcastManager is process-wide). */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Sends only an ACTION_DOWN back event, so the assertions depend on the activity acting on the
     * down event alone.
     */
    private void back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsTheUsersPageAndBackGoesInsideThePageFirst() {
        ViewPager pager = main.findViewById(R.id.vp_contain);
        ShadowWebView shadow = shadowOf(web);
        // The link extras must already have selected page 1 of the pager before any back key is
        // pressed.
        assertEquals(1, pager.getCurrentItem());
        String page = ApiPath.BASE_URL + MY_DISTRICT + "?uid=1";
        assertEquals(page, shadow.getLastLoadedUrl());

        String link = ApiPath.BASE_URL + "Mobile/Activity/index?id=1";
        // Calls the fragment's WebViewClient directly. A true result means the client handled the
        // link, and the next assertion shows that it loaded the link itself.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        // These two entries give the WebView a history to go back through, so the first back below
        // can be served by goBack.
        shadow.pushEntryToHistory(page);
        shadow.pushEntryToHistory(link);

        // The first back is used inside the page: goBack is counted once and the pager stays on
        // tab 1.
        back();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, pager.getCurrentItem());
        // With the history now at its first entry, the second back moves the pager to tab 0
        // instead of finishing the activity.
        back();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void loadErrorShowsTheErrorViewAndItsTapReloads() {
        View error = main.findViewById(R.id.ll_loading_error);
        assertEquals(View.GONE, error.getVisibility());
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", ApiPath.BASE_URL + MY_DISTRICT);
        assertEquals(View.VISIBLE, error.getVisibility());

        // The click goes to rl_loading_error, which is a different id from the ll_loading_error
        // whose visibility is checked.
        main.findViewById(R.id.rl_loading_error).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    /** The page's Alipay call: unpaid leaves the page as is; paid (stand-in made to answer paid) reloads it. */
    @Test
    public void alipayUnpaidKeepsThePageAndPaidReloadsIt() throws Exception {
        // The fragment itself is registered under "android_interface", the name that the district
        // page's payAli script in Backend calls.
        ServiceFragment page = (ServiceFragment) shadowOf(web).getJavascriptInterface("android_interface");
        // Same argument order as the page's payAli: bill number, amount in yuan, bill body,
        // district name.
        page.payAliPay("PF10001", "120.00", "幸福家园物业费", "幸福家园");
        // The pay result comes back asynchronously, so waitFor polls until the toast appears.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, shadowOf(web).getReloadInvocations());

        // Sets PayTask's static field paid to true through reflection. The finally block puts it
        // back to false, so later tests in the same process start unpaid again.
        Field paid = PayTask.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            page.payAliPay("PF10001", "120.00", "幸福家园物业费", "幸福家园");
            waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
            // Exactly one reload, which also confirms that the unpaid call above added none.
            assertEquals(1, shadowOf(web).getReloadInvocations());
        } finally {
            paid.set(null, false);
        }
    }
}
