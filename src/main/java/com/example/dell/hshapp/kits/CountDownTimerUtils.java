/*
 * Collects a duration, tick interval and two optional callbacks, then start() creates and runs an
 * Android CountDownTimer from them. The timer's callbacks read the delegate fields each time they
 * fire, so replacing a delegate after start() affects the running timer. Changing the duration or
 * interval does not; those values are copied into the timer when it is built.
 */
package com.example.dell.hshapp.kits;

import android.os.CountDownTimer;

/**
 * Fluent wrapper of CountDownTimer. Each start() builds a new timer from the current settings,
 * so the same instance can be cancelled and started again with another duration.
 */
public class CountDownTimerUtils {

    private long millisInFuture;
    private long countDownInterval;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private CountDownTimer countDownTimer;

    /**
     * Each call returns a separate instance; nothing is shared between callers.
     */
    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtils setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public void start() {
        // For example, 60000 and 1000 tick about once a second, each time with the remaining
        // milliseconds, and then call onFinish once.
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null checks let either delegate be left unset.
                if (tickDelegate != null) tickDelegate.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) finishDelegate.onFinish();
            }
        }.start();
    }

    /**
     * After cancel no further callbacks arrive. Nulling the field makes a second cancel a no-op
     * and leaves start() free to build a fresh timer.
     */
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
