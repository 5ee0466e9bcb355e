/*
 * Opens the help-and-feedback screen and clicks its three rows in turn, reading each start intent
 * from the shadow activity. The customer-service row shows a confirmation dialog first; its
 * confirm button fires the dial intent and closes the dialog.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.dell.hshapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J15: help and feedback: the questions page, calling customer service, the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackActivityTest {

    @Test
    public void opensQuestionsDialsServiceAndOpensFeedback() {
        HelpAndFeedbackActivity activity = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();

        activity.findViewById(R.id.rl_question).performClick();
        Intent questions = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWebActivity.class.getName(), questions.getComponent().getClassName());
        // The web screen learns which page to show from the SKIP_TAG extra, here the questions
        // title.
        assertEquals("常见问题", questions.getStringExtra("SKIP_TAG"));

        activity.findViewById(R.id.rl_customer_service).performClick();
        // The dialog text shows the number with dashes, while the tel: URI below carries only the
        // digits.
        assertEquals("客服电话: 400-000-0000",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_verify_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // getLatestDialog still returns the dismissed dialog, so isShowing being false proves that
        // confirming closed it.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.rl_feedback).performClick();
        // getNextStartedActivity takes intents off a queue in order, so after the two earlier
        // reads only the feedback start is left.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
