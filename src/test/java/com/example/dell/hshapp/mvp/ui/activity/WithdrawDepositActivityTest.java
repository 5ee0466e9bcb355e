/*
 * Checks withdrawing to an account against the test server, end to end. It reads the starting
 * balance in fen through the putForward call, opens the activity, and checks the balance text. It
 * then checks that an amount above the balance is refused and left unticked, that a smaller amount
 * is ticked, and that submit enables only once both the account and the name fields are filled.
 * After submitting, it checks the success toast, the RESULT_OK finish, and a balance lowered by
 * 100 fen.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.call;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.loginAs;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.toasted;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dell.hshapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: withdrawing part of the balance to an Alipay account. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositActivityTest {

    /**
     * The amount list. It must be set before amount() or ticked() are called, since both read it.
     */
    private RecyclerView amounts;

    private View amount(int position) {
        // findViewHolderForAdapterPosition returns null until the row is bound, so this waits for
        // the adapter to fill first.
        waitFor(() -> amounts.findViewHolderForAdapterPosition(position) != null);
        return amounts.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean ticked(int position) {
        // A row counts as chosen when its tick image is VISIBLE.
        return amount(position).findViewById(R.id.iv_withdraw_deposit).getVisibility() == View.VISIBLE;
    }

    @Test
    public void withdrawsAnAmountWithinTheBalanceToTheAccountGiven() {
        loginAs("1");
        // Balance in fen (hundredths of a yuan), read straight from the server to compare with the
        // screen.
        long fen = call("putForward", "uid", "1").getAsJsonObject().get("user_money").getAsLong();
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        amounts = activity.findViewById(R.id.rv_withdraw_deposit);
        View submit = activity.findViewById(R.id.btn_withdraw_deposit);
        // Waits for the sixth row to be bound before the balance text is read.
        amount(5);
        // Splits fen into yuan and two-digit fen. For example, 12345 becomes "¥ 123.45" and 5
        // becomes "¥ 0.05".
        assertEquals(String.format("\u00a5 %d.%02d", fen / 100, fen % 100),
                ((TextView) activity.findViewById(R.id.tv_my_money)).getText().toString());

        amount(5).performClick(); // 100元, more than the balance
        assertTrue(toasted("余额不足!"));
        assertFalse(ticked(5));
        amount(0).performClick(); // 1元
        assertTrue(ticked(0));

        ((EditText) activity.findViewById(R.id.et_alipay)).setText("laowang@example.com");
        assertFalse(submit.isEnabled()); // no name yet
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("王五");
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(() -> toasted("提现成功!"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // 100 fen less, the 1 yuan chosen at row 0.
        assertEquals(fen - 100, call("putForward", "uid", "1").getAsJsonObject().get("user_money").getAsLong());
    }
}
