/*
 * Draws a bar that fills from the left in proportion to a progress value out of 100, in red unless
 * setColor changes the colour. The size is cached in onSizeChanged, and setProgress stores the
 * value and triggers a redraw.
 */
package com.example.dell.hshapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private int mWidth;
    private int mHeight;
    private int progress;
    private Paint mPaint;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(5);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The fill width uses integer math: a width of 300 and progress of 45 give 300 * 45 / 100
        // = 135 px. The value is used as given, without clamping.
        canvas.drawRect(0, 0, mWidth * progress / 100, mHeight, mPaint);
        super.onDraw(canvas);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();   //ondraw重绘
    }

    /**
     * Changing the colour does not call invalidate, so the new colour appears on the next redraw,
     * for example after setProgress.
     */
    public void setColor(int color) {
        mPaint.setColor(color);
    }
}
