/*
 * Reports scrolling to one listener from onScrollChanged. Each change first sends the new top
 * offset, then the top event or the bottom event if the offset has reached either end. The bottom
 * test adds this view's height to the offset and compares the sum with the measured height of the
 * first child, the single child a ScrollView holds.
 */
package com.example.dell.hshapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical offset and when it reaches the top or the bottom.
 */
public class SmartScrollView extends ScrollView {
    private ISmartScrollChangedListener mSmartScrollChangedListener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener smartScrollChangedListener) {
        mSmartScrollChangedListener = smartScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, nothing is computed beyond the base scroll handling.
        if (mSmartScrollChangedListener == null) {
            return;
        }
        mSmartScrollChangedListener.onScrolledY(t);
        View child = getChildAt(0);
        // Top is checked first, so only one end event fires per change. For example, with a view
        // height of 800 and a child of 2000, bottom fires once t reaches 1200.
        if (t <= 0) {
            mSmartScrollChangedListener.onScrolledToTop();
        } else if (child != null && t + getHeight() >= child.getMeasuredHeight()) {
            mSmartScrollChangedListener.onScrolledToBottom();
        }
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();

        void onScrolledY(int y);
    }
}
