/*
 * Checks the web page screen in two ways. It starts the screen with a title and URL in its extras
 * and checks the back button: it steps back inside the page history while there is one, and
 * finishes the screen otherwise. It also taps the agreement link on the login screen and the
 * questions row on the help screen. For each tap it starts the web screen from the Intent that was
 * fired, compares the title and the loaded URL, and fetches that URL from the test server to
 * confirm the page text.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.api.ApiPath;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** J21: the web page screen takes its title from SKIP_TAG and its URL from SKIP_DATA_TAG. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWebActivityTest {

    @Test
    public void showsTitleAndPageFromExtrasAndBackGoesInsideThePageFirst() {
        HshServer.start();
        // Built from BASE_URL so it matches the URL the WebView shadow records for the load.
        String url = ApiPath.BASE_URL + "Mobile/Activity/index?id=1&uid=1";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityWebActivity.class)
                .putExtra("SKIP_TAG", "新用户福利").putExtra("SKIP_DATA_TAG", url);
        // setup() runs create, start and resume, so the screen has read both extras and issued the
        // load by the time the asserts run.
        ActivityWebActivity screen = Robolectric.buildActivity(ActivityWebActivity.class, start).setup().get();
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.pwv_activity_web));
        assertEquals("新用户福利", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, web.getLastLoadedUrl());

        // Two pushed history entries let the WebView report it can go back, so the first back tap
        // must call goBack instead of finishing.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(ApiPath.BASE_URL + "mobile/about/problem");
        screen.findViewById(R.id.ib_left_button).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        // After the single goBack, the second tap is expected to finish the screen.
        screen.findViewById(R.id.ib_left_button).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Issue 15: the agreement (login) and questions (help) taps load their pages from the base URL. */
    @Test
    public void agreementAndQuestionsTapsLoadTheServersPages() throws Exception {
        HshServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The tap only fires an Intent; the web screen is not started until assertPageShows builds
        // it from that Intent.
        login.findViewById(R.id.ll_agreement).performClick();
        assertPageShows(shadowOf(login).getNextStartedActivity(), "用户协议", ApiPath.BASE_URL + "Mobile/User/userRule.html", "不得转让");

        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        help.findViewById(R.id.rl_question).performClick();
        assertPageShows(shadowOf(help).getNextStartedActivity(), "常见问题", ApiPath.BASE_URL + "mobile/about/problem", "为什么开不了门");
    }

    /**
     * A Robolectric WebView renders nothing, so this helper checks the title and recorded URL on
     * the screen, then downloads the same URL with OkHttp to prove the server serves a page that
     * contains the text.
     */
    private static void assertPageShows(Intent tap, String title, String url, String text) throws Exception {
        ActivityWebActivity screen = Robolectric.buildActivity(ActivityWebActivity.class, tap).setup().get();
        assertEquals(title, ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.pwv_activity_web)).getLastLoadedUrl());
        // execute() is synchronous, so the whole body is read before the assert.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // Passing the page as the message puts the full page in the failure output.
        assertTrue(page, page.contains(text));
    }
}
