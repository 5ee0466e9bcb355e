/*
 * Checks the coin screen end to end. A new user joins a district and earns one coin from
 * unlockSuccess, and the app is logged in as that user. The test then waits for the total and the
 * introduction. It reads the first row of the income tab, switches to the expense tab and expects
 * its empty row, then opens the rules dialog. The helpers locate each tab's list through its
 * BitDealFragment and poll until a row is bound.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.call;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.loginAs;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.newUser;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.mvp.ui.fragment.BitDealFragment;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J11: the coin screen: total and introduction, income and expense records in their tabs, the rules. */
@RunWith(RobolectricTestRunner.class)
public class BitDesActivityTest {
    /**
     * Assigned by the test before any helper runs; every helper reads the lists through it.
     */
    private BitDesActivity activity;

    /** The record list of the tab shown (its fragment's argument is 1 income, 2 expense). */
    private RecyclerView list(int type) {
        // Tabs create their fragments lazily, so this returns null until the fragment whose
        // "argument" matches type exists; callers poll for that.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof BitDealFragment && fragment.getArguments().getInt("argument") == type)
                return fragment.getView().findViewById(R.id.rv_bit);
        return null;
    }

    private View firstRow(int type) {
        // Polls until the tab's list exists and row 0 has a bound view holder, because the records
        // arrive asynchronously.
        waitFor(() -> list(type) != null && list(type).findViewHolderForAdapterPosition(0) != null);
        return list(type).findViewHolderForAdapterPosition(0).itemView;
    }

    private String rowText(int type, int id) {
        return ((TextView) firstRow(type).findViewById(id)).getText().toString();
    }

    @Test
    public void showsCoinsRecordsPerTabAndTheRules() throws Exception {
        String uid = newUser("13711110091");
        // HshServer.start() returns the base URL; opening and closing the stream is enough to send
        // the join request, and its body is ignored.
        new URL(HshServer.start() + "Mobile/District/join?uid=" + uid + "&district_id=1").openStream().close();
        call("unlockSuccess", "uid", uid); // one coin for opening a door
        loginAs(uid);
        activity = Robolectric.buildActivity(BitDesActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv_bit_num);
        // The total should read "1" once the single coin from unlockSuccess is loaded.
        waitFor(() -> "1".equals(total.getText().toString()));
        assertTrue(((TextView) activity.findViewById(R.id.tv_bit_des)).getText().toString().startsWith("万享币是开门奖励"));

        // Type 1 is the income tab, which is shown first; its first row must describe the
        // door-opening reward.
        waitFor(() -> "开门奖励".equals(rowText(1, R.id.tv_des)));
        assertEquals("1", rowText(1, R.id.tv_money_gold));
        ((TabLayout) activity.findViewById(R.id.tl_bit)).getTabAt(1).select();
        // Type 2 is the expense tab; this user has no expenses, so its only row is the empty view,
        // a ViewGroup whose first child holds the text.
        waitFor(() -> firstRow(2) instanceof ViewGroup
                && "暂无".equals(((TextView) ((ViewGroup) firstRow(2)).getChildAt(0)).getText().toString())); // the empty view

        activity.findViewById(R.id.tv_right_button).performClick();
        // The right title button opens the rules dialog; its list is expected to hold two rules.
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_bit_rules)).getAdapter().getItemCount());
    }
}
