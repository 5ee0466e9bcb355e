/*
 * A ViewPager whose page changes only from code, through setCurrentItem. Swipes are ignored
 * because it neither intercepts nor consumes touches, but its child views still receive them.
 * Every dispatch also asks its ancestors not to intercept, so an enclosing scrolling parent does
 * not take over the gesture.
 */
package com.example.dell.hshapp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不可手动滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children handle the event first. The disallow request is then renewed on each event of
        // the gesture.
        boolean superRes = super.dispatchTouchEvent(ev);
        requestDisallowInterceptTouchEvent(true);//不允许Group也就是父控件拦截event事件
        return superRes;
    }

    @Override
    public void setCurrentItem(int position) {
        super.setCurrentItem(position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every touch with the children, so a drag never becomes a page
        // swipe.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //直接禁止Touch事件
        return false;
    }
}
