/*
 * Exercises the welfare tab, tab 2 of MainActivity, against the server as a seeded user, as a
 * guest and as a freshly registered user. setUp grants the start permissions and installs WeChat.
 * openWelfareTab then logs in, builds MainActivity, switches to the tab and keeps the
 * WelfareFragment's root view in welfare. It also drains the activities the main screen started
 * and waits until the gold count is shown. The helpers text, row and started read a TextView, wait
 * for a list row to be bound, and click a view and return the class it started. They all use main
 * and welfare, so they must run after openWelfareTab.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.answerShare;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.grantStartPermissions;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.installWeChat;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.loginAs;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.newUser;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.toasted;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.mvp.ui.activity.LoginActivity;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;
import com.example.dell.hshapp.mvp.ui.activity.MyIncomeActivity;
import com.example.dell.hshapp.mvp.ui.activity.WithdrawDepositActivity;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J19: the welfare tab inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {
    private MainActivity main;
    private View welfare;

    @Before
    public void setUp() {
        grantStartPermissions();
        installWeChat();
    }

    /**
     * An empty uid opens the tab as a guest; the guest test relies on this.
     */
    private void openWelfareTab(String uid) {
        loginAs(uid);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeTab(2);
        // If no WelfareFragment is attached, welfare stays null and the first text() call throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof WelfareFragment) welfare = fragment.getView();
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the main screen itself started
        // Empty gold text means the welfareIndex reply is not bound yet. A guest also ends the
        // wait, because Backend answers gold_num 0 for a missing user.
        waitFor(() -> text(R.id.tv_gold_num).length() > 0);
    }

    private String text(int id) {
        return ((TextView) welfare.findViewById(id)).getText().toString();
    }

    private View row(int list, int position, int id) {
        RecyclerView rv = welfare.findViewById(list);
        // Rows exist only after the adapter receives the server's list, so the holder at that
        // position is polled for first.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String started(View view) {
        view.performClick();
        // If the click started nothing, getNextStartedActivity returns null and this throws rather
        // than failing an assertion.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @Config(qualifiers = "h640dp") // the screen from issue 17, where a plain ScrollView laid out 4 daily tasks
    public void showsGoldAndTasksFillsAnInviteCodeTopsUpAPhoneAndShares() {
        openWelfareTab("1");
        RecyclerView daily = welfare.findViewById(R.id.rv_daily_task);
        // Backend's welfare reply has six daily tasks (ids 11 to 16), so six children means every
        // row was laid out on the 640dp-tall screen.
        assertEquals(6, daily.getChildCount()); // every daily task is laid out, the last ones too

        welfare.findViewById(R.id.tv_change).performClick();
        // The dialog shows the server's proportion string, GOLD_PER_YUAN + "金币=1元".
        assertEquals("1000金币=1元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_proportion)).getText().toString());

        // newbie task 填写邀请码: the code goes in its popup; the tab reloads with the task done
        row(R.id.rv_welfare_new_bie_task, 0, R.id.tv_task_button).performClick();
        // The popup is read from the Application's shadow, not from the activity's.
        PopupWindow popup = shadowOf((Application) App.getInstance()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_verify_code)).setText("H15838");
        popup.getContentView().findViewById(R.id.btn_verify).performClick();
        // The row is re-read in every poll because the tab reloads once the server has recorded an
        // inviter for the user.
        waitFor(() -> "已完成".equals(((TextView) row(R.id.rv_welfare_new_bie_task, 0, R.id.tv_task_button)).getText().toString()));
        // A successful code closes the popup, whereas an empty code in refusalsAreShown leaves it
        // open.
        assertFalse(popup.isShowing());

        // Newbie row 1 is the first income share task, and it opens MyIncomeActivity.
        assertEquals(MyIncomeActivity.class.getName(), started(row(R.id.rv_welfare_new_bie_task, 1, R.id.tv_task_button)));
        row(R.id.rv_daily_task, 1, R.id.tv_task_button).performClick(); // 阅读文章 -> the news tab
        // The reading task switches the radio group to the news tab, so the test goes back to tab
        // 2 before the next row.
        assertEquals(R.id.rb_main, ((RadioGroup) main.findViewById(R.id.rg_button_contain)).getCheckedRadioButtonId());
        main.changeTab(2);
        // Daily row 5 is task 16, the invite task.
        row(R.id.rv_daily_task, 5, R.id.tv_task_button).performClick(); // 邀请好友 -> share the invite page
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        // uid 1's invite code: 1 * 7919 = 7919, giving H07919. Backend appends it to the invite
        // page as ?code=.
        assertTrue(answerShare(main, Activity.RESULT_OK).getStringExtra("android.intent.extra.TEXT").endsWith("?code=H07919"));
        waitFor(() -> toasted("分享成功"));

        // phone top-up: pick 10, enter the phone, the result is shown and the balance reloads
        BigDecimal balance = new BigDecimal(text(R.id.tv_balance));
        // Called only for its wait, so the holder exists before its item view is clicked on the
        // next line.
        row(R.id.rv_tele_phone, 0, R.id.tv_withdraw_deposit);
        ((RecyclerView) welfare.findViewById(R.id.rv_tele_phone)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chosen amount is echoed into tv_tele_phone.
        assertEquals("10", text(R.id.tv_tele_phone));
        ((EditText) welfare.findViewById(R.id.et_tele_phone)).setText("13900000001");
        welfare.findViewById(R.id.btn_tele_phone).performClick();
        waitFor(() -> toasted("充值成功，话费将在24小时内到账"));
        // The balance text is in yuan, and Backend takes money * 100 fen, so it must drop by
        // exactly 10. compareTo ignores scale, so "20" and "20.00" are equal.
        waitFor(() -> new BigDecimal(text(R.id.tv_balance)).compareTo(balance.subtract(BigDecimal.TEN)) == 0);

        // The withdraw link opens WithdrawDepositActivity.
        assertEquals(WithdrawDepositActivity.class.getName(), started(welfare.findViewById(R.id.tv_extract_money)));
    }

    /** A guest sees the tab but every action sends it to login. */
    @Test
    public void guestIsSentToLogin() {
        openWelfareTab("");
        // A guest's gold shows as "0" because Backend sums no ledger for a null user.
        assertEquals("0", text(R.id.tv_gold_num));
        for (View view : new View[]{welfare.findViewById(R.id.tv_extract_money), welfare.findViewById(R.id.iv_share),
                welfare.findViewById(R.id.btn_tele_phone), row(R.id.rv_welfare_new_bie_task, 0, R.id.tv_task_button),
                row(R.id.rv_daily_task, 5, R.id.tv_task_button)})
            assertEquals(LoginActivity.class.getName(), started(view));
    }

    /** Refusals are shown: an empty invite code on the screen, a top-up without an amount or past the balance by the server. */
    @Test
    public void refusalsAreShown() {
        // A newly registered phone has no inviter and no money, which the balance refusal below
        // depends on.
        openWelfareTab(newUser("13711110071"));
        row(R.id.rv_welfare_new_bie_task, 0, R.id.tv_task_button).performClick();
        PopupWindow popup = shadowOf((Application) App.getInstance()).getLatestPopupWindow();
        // The message here ends with "!", unlike the server's "邀请码不能为空". So this refusal comes
        // from the screen without a request, and the popup stays open.
        popup.getContentView().findViewById(R.id.btn_verify).performClick();
        assertTrue(toasted("邀请码不能为空!"));
        assertTrue(popup.isShowing());
        // Dismissed by hand, since a refusal leaves the popup showing.
        popup.dismiss();

        ((EditText) welfare.findViewById(R.id.et_tele_phone)).setText("13900000001");
        welfare.findViewById(R.id.btn_tele_phone).performClick();
        // No amount has been picked yet. Backend gives this same text when money is not one of
        // TOP_UP, so the check holds whichever side refuses.
        waitFor(() -> toasted("请选择充值金额"));
        row(R.id.rv_tele_phone, 0, R.id.tv_withdraw_deposit);
        ((RecyclerView) welfare.findViewById(R.id.rv_tele_phone)).findViewHolderForAdapterPosition(0).itemView.performClick();
        welfare.findViewById(R.id.btn_tele_phone).performClick();
        // 10 yuan is 1000 fen, more than the new user's 0 fen, so Backend's topUp refuses after
        // the phone and amount checks pass.
        waitFor(() -> toasted("余额不足"));
    }
}
