/*
 * Tests the article reader NewsWebActivity under Robolectric against a local test server that is
 * started before each test. The read helper opens an article by id and waits for its title.
 * Because the shadow WebView loads nothing, read then fires the page-finished callback itself, and
 * scrollToEnd gives the page a height the scroll view can reach the bottom of. The two
 * reading-gold tests advance the main looper's fake clock to check that the reward needs both the
 * countdown and a scroll to the end, and that it is offered only once. The last test runs share,
 * report, pinch font, picture viewer and related list in order on one open page.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.installWeChat;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.classOf;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.logInNewUser;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.widget.ArcProgress;
import com.example.dell.hshapp.widget.GoldDialog;
import com.example.dell.hshapp.widget.ShareDialog;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Reading an article: its page, the reading gold, share gold, report, font, pictures, related list. */
@RunWith(RobolectricTestRunner.class)
public class NewsWebActivityTest {
    /**
     * Root URL returned by HshServer.start; the asserted page and picture URLs are built from it.
     */
    private String base;

    @Before
    public void setUp() {
        base = HshServer.start();
    }

    /** Opens the article and lets its page load: the web engine reports the page finished. */
    private static NewsWebActivity read(long aid) throws InterruptedException {
        // The article id goes in as a long SKIP_TAG extra, and setup() carries the activity
        // through create, start and resume.
        NewsWebActivity web = Robolectric.buildActivity(NewsWebActivity.class,
                new Intent().putExtra("SKIP_TAG", aid)).setup().get();
        TextView title = web.findViewById(R.id.tv_news_title);
        // Waiting for the title means the article details have arrived before the WebView is
        // touched.
        until(() -> title.getText().length() > 0);
        WebView page = web.findViewById(R.id.wv_news);
        // The test calls the activity's own WebViewClient with the last loaded URL, as a real
        // engine would at the end of the load; the setFont call checked in the last test is in
        // place once read returns.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return web;
    }

    /** The page renders 3000 px of text and the reader scrolls to its end. */
    private static void scrollToEnd(NewsWebActivity web) {
        WebView page = web.findViewById(R.id.wv_news);
        // AbsoluteLayout params of width -1 (match parent), height 3000 at 0,0 give the otherwise
        // empty WebView real content height.
        page.addView(new View(web), new AbsoluteLayout.LayoutParams(-1, 3000, 0, 0));
        // Running the pending layout pass measures the new height, so the scroll below can
        // actually move.
        shadowOf(Looper.getMainLooper()).idle();
        ((ScrollView) web.findViewById(R.id.ssv_contain)).scrollTo(0, 100000);
    }

    /**
     * Only the most recent dialog is checked, and it counts only if it is a showing GoldDialog
     * whose description and amount texts both match exactly.
     */
    private static boolean goldShown(String what, String gold) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof GoldDialog && dialog.isShowing()
                && what.contentEquals(((TextView) dialog.findViewById(R.id.tv_gold_des)).getText())
                && gold.contentEquals(((TextView) dialog.findViewById(R.id.tv_gold_num)).getText());
    }

    @Test
    public void readingToTheEndAfterTheCountdownEarnsTheGoldOnce() throws Exception {
        // A fresh phone number means the server has no earlier reward of this article for this
        // user.
        logInNewUser("13900000051");
        NewsWebActivity web = read(1006);
        assertEquals(base + "Mobile/Article/page?aid=1006", shadowOf((WebView) web.findViewById(R.id.wv_news)).getLastLoadedUrl());
        // A visible progress frame means the countdown is running for an article not yet rewarded.
        assertEquals(View.VISIBLE, web.findViewById(R.id.fl_progress).getVisibility());
        // the countdown ring, taken off the page and put back, draws its red packet again
        shadowOf(Looper.getMainLooper()).idle();
        ArcProgress ring = web.findViewById(R.id.ap_time);
        // A 400x400 bitmap-backed canvas gives draw a real target.
        Canvas screen = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        ring.draw(screen);
        // Removing the ring and adding it back at the same index detaches and reattaches it in
        // place, so the second draw runs after reattachment.
        ViewGroup parent = (ViewGroup) ring.getParent();
        int at = parent.indexOfChild(ring);
        parent.removeView(ring);
        parent.addView(ring, at);
        ring.draw(screen);
        scrollToEnd(web);
        // Together the two waits bracket the countdown: no gold at 29 s of fake looper time after
        // scrolling to the end, gold by 31 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(goldShown("阅读完成", "10"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        until(() -> goldShown("阅读完成", "10"));

        // the server now knows it was rewarded: no countdown the next time
        NewsWebActivity again = read(1006);
        assertEquals(View.GONE, again.findViewById(R.id.fl_progress).getVisibility());
    }

    @Test
    public void guestReadingGoldIsKeptOnThePhoneAndNotOfferedAgain() throws Exception {
        // No login here, so this is a guest read.
        NewsWebActivity web = read(1006);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(goldShown("阅读完成", "10")); // the time is up, but not read to the end yet
        // The time is already up, so scrolling alone now meets the second condition; no further
        // clock advance is needed.
        scrollToEnd(web);
        until(() -> goldShown("阅读完成", "10"));
        // A guest's gold is stored locally under GOLD_NUM, with the same 10 the dialog showed.
        assertEquals(10, SharedPref.getInstance(web).getLong("GOLD_NUM", 0));
        // The article id is recorded in the local table of rewarded news; get(0) works because
        // this is the first and only record.
        assertEquals(1006L, (long) App.getAppComponent().getDaoSession().getNewsHasGoldBeanDao().loadAll().get(0).getNewsId());

        NewsWebActivity again = read(1006);
        // For a guest, that local record alone is enough to suppress the countdown.
        assertEquals(View.GONE, again.findViewById(R.id.fl_progress).getVisibility());

        // a guest's first share offers the login once; going on without it opens the share sheet
        again.findViewById(R.id.tv_share).performClick();
        // The login offer is a popup window, not a dialog, so it is found through the
        // application's latest popup.
        View offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        offer.findViewById(R.id.btn_cancel).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The flag is stored so that later shares skip the offer.
        assertTrue(SharedPref.getInstance(again).getBoolean("LOGIN_TO_SHARE_HAS_SHOW", false));
    }

    /** Menu, report, confirm. */
    private static void report(NewsWebActivity web) {
        // The right button opens a PopupMenu; the test then calls its item listener with the
        // report item, as a tap would.
        web.findViewById(R.id.ib_right_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.table_report));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify).performClick();
    }

    /**
     * Builds a two-pointer event with ids 0 and 1 on the same y, at x = 50 and x = 50 + apart;
     * obtain's remaining arguments are zero times, meta and button state, unit precision and zero
     * device, edge flags, source and flags.
     */
    private static MotionEvent twoFingers(int action, float apart) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 50;
        at[1].x = 50 + apart;
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void shareReportFontPicturesAndRelatedArticlesOfTheOpenPage() throws Exception {
        logInNewUser("13900000052");
        NewsWebActivity web = read(1006);
        WebView page = web.findViewById(R.id.wv_news);
        // No font size has been kept yet, so the page is set to type 1 after it loads.
        assertEquals("javascript:setFont(1 )", shadowOf(page).getLastEvaluatedJavascript());

        // share to WeChat (an app that takes the text), which answers OK: share gold
        installWeChat();
        web.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        // Choosing WeChat starts an activity for result whose intent targets the WeChat package.
        ShadowActivity.IntentForResult shared = shadowOf(web).getNextStartedActivityForResult();
        assertEquals("com.tencent.mm", shared.intent.getPackage());
        // Feeding RESULT_OK back as the target's answer is what leads to the share gold.
        shadowOf(web).receiveResult(shared.intent, Activity.RESULT_OK, null);
        until(() -> goldShown("分享成功", "10"));

        report(web);
        until(() -> "举报成功!".equals(ShadowToast.getTextOfLatestToast()));
        report(web);
        until(() -> "您已举报过该文章".equals(ShadowToast.getTextOfLatestToast())); // the server's refusal

        // two fingers spread on the page: the font popup; the largest size goes to the page and is kept
        View scroll = web.findViewById(R.id.ssv_contain);
        // The second finger goes down with pointer index 1 packed into the action's index bits,
        // 100 px apart; the move to 300 px apart spreads the fingers by 200 px.
        scroll.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        scroll.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 300));
        // rb_lager is the largest-size option in the font popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_lager).performClick();
        assertEquals("javascript:setFont(3 )", shadowOf(page).getLastEvaluatedJavascript());
        assertEquals(3, SharedPref.getInstance(web).getLong("FONT_SIZE_TYPE", 0));

        // a picture tapped in the page opens the viewer with the page's pictures
        List<String> pics = Arrays.asList(base + "Public/pic/1006_1.png", base + "Public/pic/1006_2.png", base + "Public/pic/1006_3.png");
        ((NewsWebActivity) shadowOf(page).getJavascriptInterface("android_interface")).imgClick(new Gson().toJson(pics), "1");
        Intent viewer = shadowOf(web).getNextStartedActivity();
        assertEquals(ImageActivity.class, classOf(viewer));
        assertEquals(pics, viewer.getSerializableExtra("pic"));
        // The string index "1" reaches the viewer as int position 1.
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertTrue(viewer.getBooleanExtra("showDownload", false));

        // the related list: other articles of the category; a tap reads that one instead
        RecyclerView related = web.findViewById(R.id.rv_ads);
        assertEquals(4, related.getAdapter().getItemCount());
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(NewsWebActivity.class, classOf(next));
        // Tapping the first related row opens article 1001 and finishes this reader rather than
        // stacking a second one.
        assertEquals(1001L, next.getLongExtra("SKIP_TAG", 0));
        assertTrue(web.isFinishing());
    }
}
