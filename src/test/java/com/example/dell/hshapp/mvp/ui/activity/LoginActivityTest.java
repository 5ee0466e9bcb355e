/*
 * Drives the phone-and-code login screen against the local HshServer, starting each test as a
 * guest through loginAs(""). start builds the activity and keeps its phone, code and send views.
 * sendCode types a number, taps send and waits for the countdown label; both tests need it before
 * they enter a code. The first test seeds guest gold, a sign flag and a rewarded article locally.
 * It then checks that after login these are cleared on the device and show up on the server for
 * the new uid. A local receiver records the UID that is stored when the login broadcast arrives.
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

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import backend.HshServer;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.kits.SharedPref;
import com.example.dell.hshapp.mvp.model.dao.NewsHasGoldBean;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: logging in with a phone and the code the server sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;
    private EditText phone, code;
    private TextView send;

    @Before
    public void setUp() {
        // An empty uid makes every test start as a guest, which the refused-code test relies on
        // when it expects UID to stay empty.
        loginAs("");
    }

    private void start() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone = activity.findViewById(R.id.et_phone);
        code = activity.findViewById(R.id.et_verify_code);
        send = activity.findViewById(R.id.tv_send_verify_code);
    }

    /**
     * The send view must be enabled before the tap. Once the code is sent, its label turns into
     * the retry countdown and it stays disabled until the countdown ends.
     */
    private void sendCode(String number) {
        phone.setText(number);
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(() -> send.getText().toString().startsWith("再次获取("));
        assertFalse(send.isEnabled());
    }

    /** Agreement page; code with countdown; the guest's gold, sign-in and rewarded articles go to the server; broadcast; main. */
    @Test
    public void guestLogsInWithTheSentCodeAndKeepsWhatItEarned() {
        SharedPref pref = SharedPref.getInstance(App.getInstance());
        pref.putLong("GOLD_NUM", 30);
        pref.putBoolean("IS_SIGN", true);
        DaoSession db = App.getAppComponent().getDaoSession();
        db.getNewsHasGoldBeanDao().insert(new NewsHasGoldBean(null, 2001, 0));
        start();
        // A one-element array lets the anonymous receiver write the value; it stays null until a
        // broadcast with SKIP_TAG true arrives.
        String[] uidAtBroadcast = new String[1];
        LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reading UID inside the receiver proves the UID is already saved at the moment
                // listeners are told of the login.
                if (intent.getBooleanExtra("SKIP_TAG", false))
                    uidAtBroadcast[0] = SharedPref.getInstance(context).getString("UID", "");
            }
        }, new IntentFilter("com.example.dell.hshapp.login.statue.changed"));

        activity.findViewById(R.id.ll_agreement).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("SKIP_TAG"));

        sendCode("13711110031");
        // Advancing the main looper 81 seconds runs the countdown out, which restores the send
        // label and re-enables the view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(81));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
        code.setText(HshServer.lastCode("13711110031")); // the fourth digit submits
        waitFor(() -> uidAtBroadcast[0] != null);

        String uid = pref.getString("UID", "");
        assertFalse(uid.isEmpty());
        assertEquals(uid, uidAtBroadcast[0]);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After login the local guest state is reset: GOLD_NUM goes to 0, IS_SIGN to false, and
        // the rewarded-article table is emptied.
        assertEquals(0, pref.getLong("GOLD_NUM", -1));
        assertFalse(pref.getBoolean("IS_SIGN", true));
        assertEquals(0, db.getNewsHasGoldBeanDao().count());
        // On the server the guest's 30 gold appear as the user's pay_points, article 2001 is
        // marked read, and the first daily task's button_type must read "6".
        assertEquals("30", call("myHome", "uid", uid).getAsJsonObject().get("pay_points").getAsString());
        assertEquals(1, call("articleContent", "uid", uid, "aid", 2001).getAsJsonObject().get("is_user_read").getAsInt());
        JsonObject signTask = call("welfareIndex", "uid", uid).getAsJsonObject().getAsJsonArray("daily_task").get(0).getAsJsonObject();
        assertEquals("6", signTask.get("button_type").getAsString());
    }

    /** The code is checked on the client against the phone it was sent to: another phone is refused. */
    @Test
    public void codeSentToAnotherPhoneIsRefused() {
        start();
        sendCode("13711110032");
        phone.setText("13711110033");
        // The code sent to the ...32 phone is entered while the field holds ...33. The client
        // checks the code against the phone it was sent to, so it toasts an error, stays open and
        // stores no UID.
        code.setText(HshServer.lastCode("13711110032"));
        waitFor(() -> toasted("验证码错误"));
        assertFalse(activity.isFinishing());
        assertEquals("", SharedPref.getInstance(App.getInstance()).getString("UID", ""));
    }
}
