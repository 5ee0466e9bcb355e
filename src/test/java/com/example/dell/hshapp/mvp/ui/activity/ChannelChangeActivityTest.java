/*
 * Opens the channel editor with six channels and edits them through the grid. A long-press drag
 * moves the first channel past the third, and a tap on one channel hides it. The back key then
 * sets the result, and the channels it returns are compared with the expected order and
 * visibility. touch builds the synthetic finger events at a cell's centre.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing the channels: a long-press drag reorders, a tap hides or shows, back returns the list. */
@RunWith(RobolectricTestRunner.class)
public class ChannelChangeActivityTest {

    /** A finger at the middle of the view, pushed dx further right. */
    private static MotionEvent touch(int action, View at, int dx, long downTime) {
        // getLeft/getTop are relative to the grid, so the point is in the grid's own coordinates,
        // the ones dispatchTouchEvent on the grid expects.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                at.getLeft() + at.getWidth() / 2f + dx, at.getTop() + at.getHeight() / 2f, 0);
    }

    @Test
    public void dragAndTapEditTheListThatBackReturns() {
        // Channels are created in the order of names, with ids 1 to 6; the expected result shows
        // all of them visible unless tapped.
        ArrayList<NewsCategoryBean> channels = new ArrayList<>();
        String[] names = {"推荐", "科技", "财经", "体育", "娱乐", "生活"};
        for (int i = 0; i < names.length; i++) channels.add(new NewsCategoryBean(null, i + 1, names[i], 1, i));
        ChannelChangeActivity editor = Robolectric.buildActivity(ChannelChangeActivity.class,
                new Intent().putExtra("SKIP_TAG", channels)).setup().get();
        RecyclerView grid = editor.findViewById(R.id.rv_channel);

        // long-press 推荐 and drag it just past 财经
        View from = grid.findViewHolderForAdapterPosition(0).itemView;
        // Captured before the drag, because the views at each position change once items move.
        View to = grid.findViewHolderForAdapterPosition(2).itemView;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, from, 0, down));
        // Idling the clock a full second lets the long-press timeout fire, which starts the drag;
        // moving before that would scroll instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, to, 0, down));
        // The extra quarter width pushes the dragged cell past the centre of the target so the
        // swap is triggered.
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, to, to.getWidth() / 4, down));
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, to, to.getWidth() / 4, down));
        // Lets the move animation and drag end settle before positions are read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // After the drag the order is 科技, 财经, 推荐, 体育, 娱乐, 生活, so position 4 is 娱乐.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick(); // hide 娱乐
        // The back key, not finish, is what makes the editor put the edited list into its result.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        List<String> result = new ArrayList<>();
        // The result travels under the same SKIP_TAG key as the input list.
        for (Object o : (ArrayList<?>) shadowOf(editor).getResultIntent().getSerializableExtra("SKIP_TAG")) {
            NewsCategoryBean bean = (NewsCategoryBean) o;
            // Hidden channels (is_show other than 1) get a "-" suffix so order and visibility are
            // checked in one string.
            result.add(bean.getCatname() + (bean.getIs_show() == 1 ? "" : "-"));
        }
        assertEquals("科技,财经,推荐,体育,娱乐-,生活", String.join(",", result));
    }
}
