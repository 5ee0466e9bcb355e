/*
 * Drives BaseLazyFragment through changes of the user-visible hint, using a fragment that only
 * counts its lazy callbacks. add places a fresh fragment in a new activity, with the hint already
 * set. Each test then flips the hint and checks the counts after every change.
 */
package com.example.dell.hshapp.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lazy fragment builds its content only once it is visible, once, and pauses while hidden. */
@RunWith(RobolectricTestRunner.class)
public class BaseLazyFragmentTest {

    public static class CountingFragment extends BaseLazyFragment<IPresenter> {
        /**
         * Count the calls to initData, onResumeLazy and onPauseLazy. getLayoutId returns 0 and
         * initInjector is empty, so only the lazy callbacks are exercised.
         */
        int initData, resumed, paused;

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void initInjector() {
        }

        @Override
        protected void initData(Bundle bundle) {
            initData++;
        }

        @Override
        protected void onResumeLazy() {
            resumed++;
        }

        @Override
        protected void onPauseLazy() {
            paused++;
        }
    }

    private static CountingFragment add(boolean visible) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        // The hint is set before the fragment is attached, so the base class sees it when the view
        // is created.
        fragment.setUserVisibleHint(visible);
        // commitNow runs the transaction at once, so the counts can be read as soon as add
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void hiddenFragmentInitializesOnFirstShowOnlyAndPausesWhileHidden() {
        CountingFragment fragment = add(false);
        assertEquals(0, fragment.initData);
        assertEquals(0, fragment.resumed);

        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.initData);
        assertEquals(1, fragment.resumed);

        fragment.setUserVisibleHint(false);
        assertEquals(1, fragment.paused);
        // After show, hide and show the counts are 1 initData and 2 resumes, so showing again
        // resumes without building the content a second time.
        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.initData);
        assertEquals(2, fragment.resumed);
    }

    @Test
    public void visibleFragmentInitializesWhenItsViewIsCreated() {
        CountingFragment fragment = add(true);
        assertEquals(1, fragment.initData);
    }
}
