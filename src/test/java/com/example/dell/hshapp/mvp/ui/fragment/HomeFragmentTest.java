/*
 * Runs MainActivity against the test server and exercises the home tab. Channel tabs come first
 * from the local NewsCategoryBean table and are then replaced by the server's list, which is
 * written back to the table. The test also covers claiming the time-slot reward, the search and
 * coin entries, and the channel editor's result. The editor is started for a result, fed a
 * parcelled copy of the intent, and its result code and intent are handed back to MainActivity by
 * hand. The guest test checks that the same entries lead to login instead. tearDown destroys the
 * activity and undoes any RxJava scheduler hook.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.classOf;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.logInNewUser;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.nextStarted;
import static com.example.dell.hshapp.mvp.ui.NewsTestSupport.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.gen.NewsCategoryBeanDao;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;
import com.example.dell.hshapp.mvp.ui.activity.BitDesActivity;
import com.example.dell.hshapp.mvp.ui.activity.ChannelChangeActivity;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;
import com.example.dell.hshapp.mvp.ui.activity.SearchNewsActivity;
import com.example.dell.hshapp.widget.GoldDialog;
import com.example.dell.hshapp.widget.NewUserDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The home tab inside MainActivity: channels, the time-slot reward, its entries, the channel editor's result. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The local channel table, used both to seed the tabs and to check what was saved.
     */
    private NewsCategoryBeanDao table;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        HshServer.start();
        table = App.getAppComponent().getDaoSession().getNewsCategoryBeanDao();
    }

    /** Closed after each test: its receivers stay in the LocalBroadcastManager, which outlives a test. */
    @After
    public void tearDown() {
        // Null when a test failed before building the activity.
        if (controller != null) controller.pause().stop().destroy();
        // Removes the io scheduler handler set in the first test, so the single-thread io hook
        // does not carry into later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Joins tab texts with commas, for example "推荐,旧频道".
     */
    private static String titles(TabLayout tabs) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) list.add(String.valueOf(tabs.getTabAt(i).getText()));
        return String.join(",", list);
    }

    /**
     * Lists catids in OrderId order, marking rows whose is_show is not 1 with "-". The three rows
     * inserted below give "1,2-,7".
     */
    private String tableIds() {
        List<String> list = new ArrayList<>();
        for (NewsCategoryBean bean : table.queryBuilder().orderAsc(NewsCategoryBeanDao.Properties.OrderId).list())
            list.add(bean.getCatid() + (bean.getIs_show() == 1 ? "" : "-"));
        return String.join(",", list);
    }

    @Test
    public void loggedInHomeShowsTableThenServerChannelsClaimsSlotAndSavesEditedChannels() throws Exception {
        logInNewUser("13900000041");
        table.insert(new NewsCategoryBean(null, 1, "推荐", 1, 0));
        // is_show 0, so this channel is kept but not shown as a tab.
        table.insert(new NewsCategoryBean(null, 2, "科技", 0, 1));
        table.insert(new NewsCategoryBean(null, 7, "旧频道", 1, 2));
        // one io thread: the table read, asked first, answers before the server's list, whatever the load
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.single());
        // opened on the mine tab (push type 3), so the home tab starts when the user switches to it
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("SKIP_TAG", "3")).setup();
        MainActivity main = controller.get();
        // Nothing has touched the table yet, because the home tab has not started.
        assertEquals("1,2-,7", tableIds());
        main.findViewById(R.id.rb_main).performClick();
        TabLayout tabs = main.findViewById(R.id.tl_news);
        // The table's shown channels appear first, with the hidden one left out.
        until(() -> titles(tabs).equals("推荐,旧频道"));
        // Then the server's six channels replace them.
        until(() -> titles(tabs).equals("推荐,科技,财经,体育,娱乐,生活"));
        // The table is rewritten from the server's list, all shown and renumbered.
        until(() -> tableIds().equals("1,2,3,4,5,6"));

        TextView claim = main.findViewById(R.id.tv_get_time_frame);
        TextView countdown = main.findViewById(R.id.tv_time_frame);
        // The claim button reads "20" once a reward slot is available.
        until(() -> "20".contentEquals(claim.getText()));
        claim.performClick();
        // Claiming shows the countdown and a GoldDialog.
        until(() -> countdown.getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog() instanceof GoldDialog);
        Dialog gold = ShadowDialog.getLatestDialog();
        assertEquals("时段奖励", ((TextView) gold.findViewById(R.id.tv_gold_des)).getText().toString());
        assertEquals("20", ((TextView) gold.findViewById(R.id.tv_gold_num)).getText().toString());
        assertEquals(View.GONE, claim.getVisibility());
        // Lets two seconds pass so the countdown has ticked at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // mm:ss with each part between 00 and 59.
        assertTrue(countdown.getText().toString().matches("[0-5]\\d:[0-5]\\d"));

        main.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchNewsActivity.class, nextStarted(main));
        main.findViewById(R.id.ib_bit).performClick();
        assertEquals(BitDesActivity.class, nextStarted(main));

        // the editor gets its own copy of the list, as across the platform
        main.findViewById(R.id.ib_channel_menu).performClick();
        // The editor is started for a result, so the same request intent is later matched in
        // receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChannelChangeActivity.class, classOf(started.intent));
        Parcel parcel = Parcel.obtain();
        // The intent is written to a parcel, the read position is rewound to 0, and it is read
        // back. Without the rewind, createFromParcel would read from the end of the data.
        started.intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ChannelChangeActivity editor = Robolectric.buildActivity(ChannelChangeActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        RecyclerView grid = editor.findViewById(R.id.rv_channel);
        // Position 1 is 科技, the second shown channel.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick(); // hide 科技
        editor.findViewById(R.id.ib_close).performClick();
        // Delivers the editor's own result code and intent to MainActivity as the answer to the
        // original request.
        shadowOf(main).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // The tabs change at once, while the table changes only later.
        assertEquals("推荐,财经,体育,娱乐,生活", titles(tabs));
        until(() -> tableIds().equals("1,2-,3,4,5,6")); // written after the server accepted it

        // a login change reloads: the server now lists the hidden channel last
        LocalBroadcastManager.getInstance(main).sendBroadcast(
                new Intent("com.example.dell.hshapp.login.statue.changed").putExtra("SKIP_TAG", true));
        // The hidden channel now comes last in the table, and the tabs stay as they were.
        until(() -> tableIds().equals("1,3,4,5,6,2-"));
        assertEquals("推荐,财经,体育,娱乐,生活", titles(tabs));
    }

    @Test
    public void guestIsSentToLoginByNewUserDialogSlotAndCoinEntries() throws Exception {
        // No login is set up, so MainActivity starts as a guest and shows the welcome dialog.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        NewUserDialog welcome = null;
        // Keeps the last NewUserDialog among those shown. If none is shown, welcome stays null and
        // the click below throws.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof NewUserDialog) welcome = (NewUserDialog) dialog;
        welcome.findViewById(R.id.btn_submit).performClick();
        assertFalse(welcome.isShowing());
        assertEquals(LoginActivity.class, nextStarted(main));

        TextView claim = main.findViewById(R.id.tv_get_time_frame);
        until(() -> "20".contentEquals(claim.getText()));
        // As a guest, claiming the slot leads to login instead of a reward.
        claim.performClick();
        assertEquals(LoginActivity.class, nextStarted(main));
        main.findViewById(R.id.ib_bit).performClick();
        assertEquals(LoginActivity.class, nextStarted(main));
    }
}
