// Stand-in for TSnackbar (com.trycatch.mysnackbar), which no registry serves: a bar with an icon
// and a message laid over the top of the window (the bottom for appearDirection 1), hidden after
// its time (duration 0 long, -1 short, -2 until replaced); a new bar replaces the one showing.
package com.trycatch.mysnackbar;

import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TSnackbar {
    private static final int LONG_MS = 2750, SHORT_MS = 1500;
    private static TSnackbar current;
    private final FrameLayout parent;
    private final LinearLayout bar;
    private final ImageView icon;
    private final TextView message;
    private final int duration;
    private final Runnable hide = this::dismiss;

    private TSnackbar(FrameLayout parent, CharSequence text, int duration, int appearDirection) {
        this.parent = parent;
        this.duration = duration;
        bar = new LinearLayout(parent.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, appearDirection == 1 ? Gravity.BOTTOM : Gravity.TOP));
        int padding = dp(12);
        bar.setPadding(padding, 0, padding, 0);
        icon = new ImageView(parent.getContext());
        icon.setVisibility(View.GONE);
        bar.addView(icon);
        message = new TextView(parent.getContext());
        message.setText(text);
        message.setPadding(padding, 0, 0, 0);
        bar.addView(message);
    }

    /** The bar goes into the nearest FrameLayout at or above view (the decor view for the app). */
    public static TSnackbar make(View view, CharSequence text, int duration, int appearDirection) {
        while (!(view instanceof FrameLayout) && view.getParent() instanceof View) view = (View) view.getParent();
        return new TSnackbar((FrameLayout) view, text, duration, appearDirection);
    }

    public TSnackbar addIcon(@DrawableRes int resId) {
        icon.setImageResource(resId);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    public TSnackbar setMessageTextSize(int sp) {
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public TSnackbar setBackgroundColor(int color) {
        bar.setBackgroundColor(color);
        return this;
    }

    public TSnackbar setMessageTextColor(int color) {
        message.setTextColor(color);
        return this;
    }

    /** At least status bar plus action bar tall, its content below the status bar. */
    public TSnackbar setMinHeight(int statusBarHeight, int actionBarHeight) {
        bar.setMinimumHeight(statusBarHeight + actionBarHeight);
        bar.setPadding(bar.getPaddingLeft(), statusBarHeight, bar.getPaddingRight(), 0);
        return this;
    }

    public void show() {
        if (current != null) current.dismiss();
        current = this;
        parent.addView(bar);
        if (duration != -2) bar.postDelayed(hide, duration == -1 ? SHORT_MS : LONG_MS);
    }

    private void dismiss() {
        bar.removeCallbacks(hide);
        parent.removeView(bar);
        if (current == this) current = null;
    }

    private int dp(int dp) {
        return Math.round(dp * parent.getResources().getDisplayMetrics().density);
    }
}
