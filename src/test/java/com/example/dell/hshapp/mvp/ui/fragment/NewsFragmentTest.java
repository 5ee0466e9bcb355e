/*
 * Runs MainActivity against the test server and exercises the first channel's news list in the
 * home tab. setUp marks article 1002 as read and stores six shown channels. openFirstChannel
 * switches to the home tab and waits for the pager's adapter to be set twice, first from the table
 * and then from the server, and for a ten-row first page. The tests cover paging by pull-up,
 * refresh by tapping the tab, grey titles for read articles (a guest only), the activity item's
 * link with the uid, and a channel that gets articles only after first showing empty. The tall
 * h2000dp screen lets every row be reached through findViewHolderForAdapterPosition, which returns
 * null for rows not laid out.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.serverBackend;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.serverRecord;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.classOf;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.insertsOf;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.logInNewUser;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.pullUp;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.mvp.model.dao.HasReadNewsBean;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;
import com.example.dell.hshapp.mvp.ui.activity.ActivityWebActivity;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;
import com.example.dell.hshapp.mvp.ui.activity.NewsWebActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The news list of the first channel, in the home tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewsFragmentTest {
    /**
     * Base URL returned by HshServer.start, used to build the expected activity link.
     */
    private String base;
    private DaoSession dao;
    /**
     * Set by start(), and destroyed in tearDown.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        base = HshServer.start();
        dao = App.getAppComponent().getDaoSession();
        HasReadNewsBean read = new HasReadNewsBean();
        read.setNewsId(1002L);
        // Article 1002 counts as already read, so its row starts grey for a guest.
        dao.getHasReadNewsBeanDao().insert(read);
        String[] names = {"推荐", "科技", "财经", "体育", "娱乐", "生活"};
        // Channels with catid 1 to 6, all shown, ordered 0 to 5.
        for (int i = 0; i < names.length; i++) dao.getNewsCategoryBeanDao().insert(new NewsCategoryBean(null, i + 1, names[i], 1, i));
    }

    /**
     * MainActivity opened on the mine tab, then switched to the home tab: its channels come from the
     * table (kept from an earlier start), then from the server; the first channel's list once both are in.
     */
    private static RecyclerView openFirstChannel(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.rb_main).performClick();
        // A one-slot array, so the listener lambda can count adapter changes.
        int[] pagers = {0};
        ((ViewPager) main.findViewById(R.id.vp_news)).addOnAdapterChangeListener((pager, was, now) -> pagers[0]++);
        // Two adapter changes mean the server's channels have replaced the table's. Ten rows is
        // one full page.
        until(() -> pagers[0] == 2 && main.findViewById(R.id.rv_news) != null
                && ((RecyclerView) main.findViewById(R.id.rv_news)).getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the refresh spinner closes
        return main.findViewById(R.id.rv_news);
    }

    private MainActivity start() {
        // SKIP_TAG "3" opens on the Mine tab, so the home tab starts only when switched to.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("SKIP_TAG", "3")).setup();
        return controller.get();
    }

    /** Closed after each test: its receivers stay in the LocalBroadcastManager, which outlives a test. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private static boolean grey(RecyclerView list, int position) {
        TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_news_title);
        // A row is read when its title uses the text_gray color.
        return title.getCurrentTextColor() == ContextCompat.getColor(list.getContext(), R.color.text_gray);
    }

    /** Taps every row; the screens they start, in order. */
    private static List<Intent> tapAll(MainActivity main, RecyclerView list) {
        List<Intent> started = new ArrayList<>();
        // Rows are tapped in adapter order. A null entry means that tap started nothing.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            started.add(shadowOf(main).getNextStartedActivity());
        }
        return started;
    }

    @Test
    public void guestListLoadsMoreRefreshesMarksReadAndOpensArticles() throws Exception {
        MainActivity main = start();
        RecyclerView list = openFirstChannel(main);
        // One stored page row, read back on the next start.
        assertEquals(1, dao.getNewsJsonBeanDao().count()); // page 1 kept for the next start

        List<String> inserted = insertsOf(list);
        pullUp(main.findViewById(R.id.sl_refresh));
        // The second page adds two rows, for twelve in all.
        until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(Collections.singletonList("10+2"), inserted); // reported as new rows, not changed ones
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.findViewHolderForAdapterPosition(11)); // the new page is shown below the first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        pullUp(main.findViewById(R.id.sl_refresh));
        // A second pull-up finds no third page and toasts instead, leaving the count at twelve.
        until(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // tapping the channel shown refreshes it: page 1 again
        TabLayout tabs = main.findViewById(R.id.tl_news);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        // Back to the first page's ten rows.
        until(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();

        // Recorded before tapping, because tapping marks rows as read.
        List<Boolean> greyBefore = new ArrayList<>();
        for (int i = 0; i < 10; i++) greyBefore.add(grey(list, i));
        List<Intent> started = tapAll(main, list);
        int articles = 0;
        for (int i = 0; i < 10; i++) {
            Intent intent = started.get(i);
            // That row is skipped, so only article rows are checked for grey.
            if (classOf(intent) == LoginActivity.class) continue; // the activity item needs a login
            assertEquals(NewsWebActivity.class, classOf(intent));
            long aid = intent.getLongExtra("SKIP_TAG", 0);
            // Only article 1002, marked read in setUp, may start grey.
            assertEquals("row " + i + " aid " + aid, aid == 1002, greyBefore.get(i));
            articles++;
        }
        // Nine article rows plus the one activity item make up the ten.
        assertEquals(9, articles);
        // The nine articles now in the read table include 1002 again.
        until(() -> dao.getHasReadNewsBeanDao().count() == 9);
        shadowOf(Looper.getMainLooper()).idle();
        int greyAfter = 0;
        for (int i = 0; i < 10; i++) if (grey(list, i)) greyAfter++;
        assertEquals(9, greyAfter);
    }

    @Test
    public void loggedInUserGetsNoLocalReadMarksAndTheActivityItemOpensWithUid() throws Exception {
        String uid = logInNewUser("13900000061");
        MainActivity main = start();
        RecyclerView list = openFirstChannel(main);
        // Logged in, even article 1002 is not grey.
        for (int i = 0; i < 10; i++) assertFalse(grey(list, i));

        Intent ad = null;
        for (Intent intent : tapAll(main, list)) if (classOf(intent) == ActivityWebActivity.class) ad = intent;
        // The activity item opens the server's activity page with this user's uid appended.
        assertEquals(base + "Mobile/Activity/index?id=1&uid=" + uid, ad.getStringExtra("SKIP_DATA_TAG"));
        // Still only the row from setUp, because the logged-in taps added none.
        assertEquals(1, dao.getHasReadNewsBeanDao().count());
    }

    /** Moves the server's articles of one channel to another (the stand-in's own record, by reflection). */
    private static void moveArticles(int from, int to) throws ReflectiveOperationException {
        // Locks the backend object while the article map is changed.
        synchronized (serverBackend()) {
            for (Object article : ((Map<?, ?>) serverRecord("articles")).values()) {
                // Each article's catid field is rewritten through reflection.
                Field catid = article.getClass().getDeclaredField("catid");
                catid.setAccessible(true);
                if (catid.getInt(article) == from) catid.setInt(article, to);
            }
        }
    }

    @Test
    public void channelEmptyAtFirstShowsTheArticlesPulledUpOnceItHasSome() throws Exception {
        // Catid 0 belongs to none of the six tabs, so the first channel starts with no articles.
        moveArticles(1, 0); // the first channel has no articles yet
        try {
            MainActivity main = start();
            main.findViewById(R.id.rb_main).performClick();
            int[] pagers = {0};
            ((ViewPager) main.findViewById(R.id.vp_news)).addOnAdapterChangeListener((pager, was, now) -> pagers[0]++);
            // After the server's channels arrive, the empty image is shown for the first channel.
            until(() -> pagers[0] == 2 && main.findViewById(R.id.iv_news_empty) != null
                    && main.findViewById(R.id.iv_news_empty).getVisibility() == View.VISIBLE);
            moveArticles(0, 1); // now it has twelve: page 2 holds two
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the refresh spinner closes
            pullUp(main.findViewById(R.id.sl_refresh));
            RecyclerView list = main.findViewById(R.id.rv_news);
            // The pull-up asks for page 2, which holds two of the twelve.
            until(() -> list.getAdapter().getItemCount() == 2);
            assertEquals(View.VISIBLE, list.getVisibility());
        } finally {
            // Runs even on failure, so later tests see the first channel's articles again.
            moveArticles(0, 1);
        }
    }
}
