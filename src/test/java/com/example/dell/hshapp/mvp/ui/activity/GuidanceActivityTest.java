/*
 * Drives the guide screen through Robolectric, started with a SKIP_TAG extra, and walks its
 * ViewPager across all three pages. After each page change it checks the indicator dots, the open
 * button and the hand-off to MainActivity. The focusedDot helper finds the highlighted dot by
 * reading which drawable resource each dot's background was created from.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.example.dell.hshapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: three guide pages with their dots; the last page's button enters the main shell with the extras. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceActivityTest {

    /**
     * Returns the index of the single dot whose background came from the focused drawable, or -1
     * when none does. A second focused dot fails the assertion inside the loop, so a result also
     * proves there is only one.
     */
    private static int focusedDot(LinearLayout dots) {
        int focused = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.shape_page_indicator_focused) {
                assertEquals("one focused dot", -1, focused);
                focused = i;
            }
        }
        return focused;
    }

    @Test
    public void threePagesWithIndicatorAndTheLastEntersMain() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GuidanceActivity.class).putExtra("SKIP_TAG", "3");
        GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class, start).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guidance);
        LinearLayout dots = guide.findViewById(R.id.ll_guidance);
        View open = guide.findViewById(R.id.btn_open);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(0, focusedDot(dots));
        // setup() runs a layout pass, so the first dot must already have a measured, non-zero
        // size.
        assertTrue("dots have a size", dots.getChildAt(0).getWidth() > 0 && dots.getChildAt(0).getHeight() > 0);

        pager.setCurrentItem(1);
        assertEquals(1, focusedDot(dots));
        assertEquals(View.GONE, open.getVisibility());
        pager.setCurrentItem(2);
        // On the last page the dots are hidden and the open button is shown instead. On page 1 the
        // button was still GONE.
        assertEquals(View.GONE, dots.getVisibility());
        assertEquals(View.VISIBLE, open.getVisibility());

        open.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The SKIP_TAG given at start must reach MainActivity unchanged, and the guide finishes so
        // that back does not return to it.
        assertEquals("3", next.getStringExtra("SKIP_TAG"));
        assertTrue(guide.isFinishing());
    }
}
