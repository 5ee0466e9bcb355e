/*
 * Builds its look in code (white centred text on an oval in main_red) and attaches itself to the
 * activity's content frame in the constructor. Callers therefore only create it, then toggle it
 * with show and hide, which change visibility only. destory detaches it from whatever parent it
 * has.
 */
package com.example.dell.hshapp.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

/**
 * 一键开门悬浮按钮: 自己挂在 Activity 的内容布局右下方(底部 Tab 之上), 初始隐藏
 */
public class ChatView extends TextView {

    public ChatView(Activity activity) {
        super(activity);
        setText("开门");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(ContextCompat.getColor(activity, R.color.main_red));
        setBackground(background);
        setVisibility(GONE);
        // All sizes are given in dp and converted to pixels for this activity: a 56 dp square
        // button, with 16 dp and 80 dp margins.
        int size = Kits.Dimens.dpToPxInt(activity, 56);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.rightMargin = Kits.Dimens.dpToPxInt(activity, 16);
        params.bottomMargin = Kits.Dimens.dpToPxInt(activity, 80);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void destory() {
        // Without a parent nothing happens, so a second call has no effect.
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
    }
}
