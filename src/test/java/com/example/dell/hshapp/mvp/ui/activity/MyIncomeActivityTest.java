/*
 * Opens the income screen with start permissions granted and WeChat installed, and checks the gold
 * and balance records that share one RecyclerView. The first two tests add eleven gold records on
 * the server through articleGold, so more than one page of ten exists. pullUpAtTheEnd scrolls to
 * the end and drags the refresh layout to ask for the next page. One test replaces RxJava's io
 * scheduler with a TestScheduler so a page request can be held while the tab changes. Rows and
 * dialogs are read by view id.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.answerShare;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.call;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.grantStartPermissions;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.installWeChat;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.loginAs;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.newUser;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.toasted;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.waitFor;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.insertsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.dell.hshapp.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J17: my income: gold and balance records, paging, the share-income reward and the withdraw entry. */
@RunWith(RobolectricTestRunner.class)
public class MyIncomeActivityTest {
    private MyIncomeActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        grantStartPermissions();
        installWeChat();
    }

    private void start(String uid) {
        loginAs(uid);
        // loginAs runs before the activity is built, so the first loads are made for that uid.
        activity = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_gold_balance);
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and pulls it up there. */
    private void pullUpAtTheEnd() {
        waitFor(() -> list.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // a footer closes 100 ms after its load
        // A scroll far beyond any content height lands at the end of the list.
        list.scrollBy(0, 100000);
        View refresh = activity.findViewById(R.id.sl_refresh);
        // Down at y 300, move to y 100, then up: a 200-pixel upward drag on the refresh layout to
        // load more.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    private String rowText(int position, int id) {
        // Rows are bound only after their data arrives, so this waits until the holder at the
        // position exists before reading its text view.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesGoldRecordsReloadsAfterWithdrawingShowsBalanceAndRewardsTheShare() {
        for (long aid : new long[]{2001, 2002, 2003, 3001, 3002, 3003, 4001, 4002, 4003, 5001, 5002})
            call("articleGold", "uid", "1", "aid", aid); // eleven gold records besides the seed
        start("1");
        // The first page holds ten rows. The first pull brings at least twelve, and a second pull
        // only toasts that there are no more, leaving the count unchanged.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("1000金币", ((TextView) activity.findViewById(R.id.tv_ratio_gold)).getText().toString());
        assertEquals("200", dialogText(R.id.tv_guidance_gold)); // first share of the income not made yet

        pullUpAtTheEnd();
        waitFor(() -> list.getAdapter().getItemCount() >= 12);
        int all = list.getAdapter().getItemCount();
        pullUpAtTheEnd();
        waitFor(() -> toasted("没有更多"));
        assertEquals(all, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_extract_money).performClick();
        ShadowActivity.IntentForResult withdraw = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WithdrawDepositActivity.class.getName(), withdraw.intent.getComponent().getClassName());
        // Withdrawing is opened for a result with WITHDRAW_DEPOSIT. Handing back RESULT_OK makes
        // the list reload from page 1, so the count falls back to 10.
        assertEquals(WithdrawDepositActivity.WITHDRAW_DEPOSIT, withdraw.requestCode);
        shadowOf(activity).receiveResult(withdraw.intent, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getItemCount() == 10); // page 1 again

        ((TabLayout) activity.findViewById(R.id.tl_income)).getTabAt(1).select();
        int money = list.getAdapter().getItemCount();
        assertEquals("新手红包", rowText(money - 1, R.id.tv_des));
        assertEquals("+30.00", rowText(money - 1, R.id.tv_money_gold));

        // Shares through the WeChat entry. answerShare returns the share intent, whose text must
        // carry the income link for uid 1, and the reward dialog then shows 200 gold.
        activity.findViewById(R.id.btn_share_income).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        assertTrue(answerShare(activity, Activity.RESULT_OK).getStringExtra("android.intent.extra.TEXT").contains("Mobile/AppShare/income?uid=1"));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_gold_num) != null);
        assertEquals("200", dialogText(R.id.tv_gold_num));
    }

    /** The balance tab chosen while the next gold page is on its way: that page stays with the gold tab. */
    @Test
    public void goldPageComingWhileTheBalanceShowsIsNotAddedToIt() {
        for (long aid : new long[]{2001, 2002, 2003, 3001, 3002, 3003, 4001, 4002, 4003, 5001, 5002})
            call("articleGold", "uid", "1", "aid", aid);
        start("1");
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Every io-scheduled task waits on the TestScheduler until triggerActions.
        // RxJavaPlugins.reset in finally restores the default for later tests, even when an
        // assertion fails.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            pullUpAtTheEnd();
            shadowOf(Looper.getMainLooper()).idle(); // the request is held on its way out
            TabLayout tabs = activity.findViewById(R.id.tl_income);
            tabs.getTabAt(1).select();
            // The list that insertsOf returns for the balance list must stay empty after the held
            // gold page is released.
            List<String> inserted = insertsOf(list);
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.emptyList(), inserted);
            tabs.getTabAt(0).select();
            // Back on the gold tab, the released page has been added there, so the count passes
            // 10.
            assertTrue(list.getAdapter().getItemCount() > 10);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** A user with nothing earned sees the empty view and cannot share a zero income. */
    @Test
    public void emptyIncomeShowsEmptyViewAndIsNotShared() {
        // A newly registered user has a zero balance and sees the empty view, and the share button
        // only toasts instead of opening a dialog.
        start(newUser("13711110081"));
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString().equals("0元"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_empty).getVisibility());
        activity.findViewById(R.id.btn_share_income).performClick();
        assertTrue(toasted("当前余额为0元,做任务赚更多金币再分享哦～"));
    }
}
