/*
 * Tests that ShareThePageActivity shares the URL it is started with. setUp installs WeChat, starts
 * the page with the URL as SKIP_TAG and taps its share button, keeping the dialog that appears.
 * Sharing to WeChat sends an ACTION_SEND intent whose text ends with the URL and, when answered
 * OK, shows a success toast and closes the dialog. Choosing QQ, which is not installed, shows a
 * failure toast and also closes the dialog.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.answerShare;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.installWeChat;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.toasted;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J23: the share page shares the URL it is started with. */
@RunWith(RobolectricTestRunner.class)
public class ShareThePageActivityTest {
    /**
     * The shared text is only required to end with this URL.
     */
    private static final String URL = "http://127.0.0.1/Mobile/AppShare/index?code=H07919";
    private ShareThePageActivity activity;
    private Dialog dialog;

    @Before
    public void setUp() {
        // Only WeChat is installed, so QQ counts as an absent app.
        installWeChat();
        Intent intent = new Intent(App.getInstance(), ShareThePageActivity.class).putExtra("SKIP_TAG", URL);
        activity = Robolectric.buildActivity(ShareThePageActivity.class, intent).setup().get();
        activity.findViewById(R.id.bt_share).performClick();
        // The share dialog opened by the button is kept for each test to pick a platform.
        dialog = ShadowDialog.getLatestDialog();
    }

    @Test
    public void sharesItsUrlToWeChat() {
        dialog.findViewById(R.id.ll_wechat).performClick();
        // The share intent is returned after being answered with RESULT_OK, as the target app
        // would answer.
        Intent sent = answerShare(activity, Activity.RESULT_OK);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(URL));
        waitFor(() -> toasted("分享成功"));
        assertFalse(dialog.isShowing());
    }

    /** A platform whose app is absent (QQ here) fails, and the dialog closes. */
    @Test
    public void absentAppFails() {
        // QQ was never installed in setUp, so this choice fails.
        dialog.findViewById(R.id.ll_qq).performClick();
        waitFor(() -> toasted("分享失败"));
        assertFalse(dialog.isShowing());
    }
}
