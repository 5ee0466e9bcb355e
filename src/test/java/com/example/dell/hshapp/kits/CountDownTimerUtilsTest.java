/*
 * Runs a CountDownTimerUtils on Robolectric's main-looper clock, so simulated seconds pass without
 * real waiting. A counter in a one-element array records how many times the finish delegate has
 * run.
 */
package com.example.dell.hshapp.kits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cancelled countdown started again runs the new duration, and the cancelled run never finishes. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTimerUtilsTest {

    @Test
    public void cancelledTimerRestartsWithTheNewDuration() {
        final int[] finished = {0};
        CountDownTimerUtils timer = CountDownTimerUtils.getCountDownTimer()
                .setMillisInFuture(10_000)
                .setCountDownInterval(1000)
                .setTickDelegate(millisUntilFinished -> { })
                .setFinishDelegate(() -> finished[0]++);
        // Runs 3 of the first 10 seconds, then cancels.
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        timer.cancel();

        // Restarted for 2000 ms. After 1500 ms it has not finished; after 500 ms more its finish
        // delegate has run exactly once.
        timer.setMillisInFuture(2000).start();
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertEquals(0, finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(1, finished[0]);

        // The clock now stands at 5 s, and idling to 15 s passes the 10 s mark where the first run
        // would have ended. No second finish may fire.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(1, finished[0]);
    }
}
