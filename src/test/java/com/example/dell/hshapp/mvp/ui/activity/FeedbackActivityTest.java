/*
 * Checks the feedback screen for a fresh, logged-in user. setUp opens the screen and keeps its
 * picture list. addPicture taps the trailing add tile, picks a JPEG from the gallery and waits for
 * one more item. The first test adds two pictures, opens one in ImageActivity, deletes one and
 * submits text, phone and the remaining picture. It then reads what the server recorded by
 * reflection. The second test shows that text under ten characters is refused on the screen before
 * anything is sent.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.grantStartPermissions;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.jpeg;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.loginAs;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.newUser;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.pickFromGallery;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.receivedFeedback;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.toasted;
import static com.example.dell.hshapp.mvp.ui.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.dell.hshapp.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16: feedback with text, an optional phone and pictures added, viewed and removed. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private FeedbackActivity activity;
    /**
     * The picture grid: one tile per added picture, followed by the add tile.
     */
    private RecyclerView pics;
    private String uid;

    /**
     * Runs before each test, so each test starts on a fresh screen with no pictures.
     */
    @Before
    public void setUp() {
        uid = newUser("13711110061");
        loginAs(uid);
        grantStartPermissions();
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        pics = activity.findViewById(R.id.rv_feedback_pic);
    }

    /**
     * Waits for the row to be bound, because the adapter updates asynchronously after a pick or
     * delete.
     */
    private void tap(int position, int id) {
        waitFor(() -> pics.findViewHolderForAdapterPosition(position) != null);
        pics.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private void addPicture(String name, int color) {
        // The count is read before the pick so the wait can expect exactly one more item.
        int count = pics.getAdapter().getItemCount();
        tap(count - 1, R.id.iv_pic); // the add tile comes last
        pickFromGallery(activity, jpeg(name, color));
        waitFor(() -> pics.getAdapter().getItemCount() == count + 1);
    }

    @Test
    public void sendsTextPhoneAndTheRemainingPictures() {
        addPicture("one.jpg", Color.RED);
        addPicture("two.jpg", Color.GREEN);
        // After two pictures the grid holds 3 items; tapping the picture at position 1 opens the
        // viewer.
        tap(1, R.id.iv_pic);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(2, ((List<?>) view.getSerializableExtra("pic")).size());
        assertEquals(1, view.getIntExtra("position", -1));
        // Deleting the first picture leaves one picture plus the add tile, hence the count of 2.
        tap(0, R.id.iv_pic_del);
        waitFor(() -> pics.getAdapter().getItemCount() == 2);

        // The server's feedback list grows by appends, so the new entry will sit at index before.
        int before = receivedFeedback().size();
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("首页新闻加载有点慢，希望优化一下");
        ((EditText) activity.findViewById(R.id.et_feedback_tel)).setText("13711110061");
        activity.findViewById(R.id.btn_feedback_submit).performClick();
        waitFor(() -> toasted("反馈成功!"));
        // The screen finishes itself after the success toast.
        assertTrue(activity.isFinishing());
        Map<String, Object> sent = receivedFeedback().get(before);
        // The server keeps uid as a Long, so the string uid is converted for the compare.
        assertEquals(Long.valueOf(uid), sent.get("uid"));
        assertEquals("13711110061", sent.get("tel"));
        // Only the picture left after the delete is sent.
        assertEquals(1, ((List<?>) sent.get("images")).size());
    }

    /** Text under ten characters is refused on the screen; nothing is sent. */
    @Test
    public void shortTextIsNotSent() {
        // Recorded before the tap so an unexpected send would show as a larger list.
        int before = receivedFeedback().size();
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("太慢了");
        activity.findViewById(R.id.btn_feedback_submit).performClick();
        // The length check runs synchronously on the tap, so the toast is present without waiting;
        // 太慢了 has three characters.
        assertTrue(toasted("请填写您的宝贵意见并不少于10个字！"));
        assertFalse(activity.isFinishing());
        // The server's record is unchanged, proving no request was made.
        assertEquals(before, receivedFeedback().size());
    }
}
