/*
 * Progress bar drawn as a full circle or a partial arc, using ProgressBar's progress and max. The
 * constructor reads size, colours, direction, sweep and start angle from XML attributes. onMeasure
 * sizes the view from the radius and border width, onSizeChanged builds the arc rectangle, and
 * onDraw paints the unreached and reached arcs with one stroke paint. An optional OnCenterDraw
 * callback paints into an off-screen bitmap, which is drawn under the arcs on each frame.
 */
package com.example.dell.hshapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.example.dell.hshapp.R;

public class ArcProgress extends ProgressBar {

    /**
     * 正向绘制，从起始位置顺时针绘制
     */
    public static final int CLOCKWISE = 0;
    /**
     * 逆向绘制，从起始位置逆时针绘制
     */
    public static final int ANTICLOCKWISE = 1;

    /**
     * Field initializers run after the ProgressBar constructor, so getResources is already
     * available to dp2px.
     */
    private final int defaultBorderWidth = dp2px(15);
    private final int defaultRadius = dp2px(72);
    private final int defaultUnmProgressColor = 0xffeaeaea;
    private final int defaultProgressColor = 0xffffff00;
    private final int defaultTotalRadian = 360;//表示360°*frac{x}{y}
    private final int defaultInitialPosition = 270;//默认从顶部开始绘制  指0°
    /**
     * 进度条实现
     */
    private final Paint  arcPaint;
    /**
     * 未到达的进度颜色
     */
    private int unProgressColor;
    /**
     * 到达的进度颜色
     */
    private final int progressColor;
    /**
     * 边框的宽度
     */
    private final int boardWidth;
    /**
     * 整个view的大小
     */
    private final float radius;

    /**
     * 绘制的起始大小
     */
    private RectF arcRectF;

    /**
     * 进度条是顺时针向逆时针走 默认集合方式增长
     */
    private final int progressDirection;

    /**
     * 一个圆的弧度
     */
    private final int totalRadian;
    /**
     * 开始绘制的角度
     */
    private final int initialPosition;

    /**
     * 在进度条上面绘制其他东西
     */
    private OnCenterDraw onCenter;
    /**
     * 在 {@link #onDraw(Canvas)}中刷新
     */
    private Bitmap centerBitmap;
    private Canvas centerCanvas;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When the one-argument constructor passes a null AttributeSet, each read below falls back
        // to its default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ArcProgress);

        // 按 R.styleable.ArcProgress 中的属性下标读取
        boardWidth = typedArray.getDimensionPixelOffset(R.styleable.ArcProgress_apBorderWidth, defaultBorderWidth);
        unProgressColor = typedArray.getColor(R.styleable.ArcProgress_apUnProgressColor, defaultUnmProgressColor);
        progressColor = typedArray.getColor(R.styleable.ArcProgress_apProgressColor, defaultProgressColor);
        radius = typedArray.getDimensionPixelOffset(R.styleable.ArcProgress_apRadius, defaultRadius);
        progressDirection = typedArray.getInt(R.styleable.ArcProgress_apDirection, CLOCKWISE);
        totalRadian = typedArray.getInt(R.styleable.ArcProgress_apTotalRadian, defaultTotalRadian);
        initialPosition = typedArray.getInt(R.styleable.ArcProgress_apInitialPosition, defaultInitialPosition);

        boolean arcStrokeCap = typedArray.getBoolean(R.styleable.ArcProgress_apArcCapRound, false);
        // The TypedArray must not be used after recycle, so every attribute is read before this
        // call.
        typedArray.recycle();


        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (arcStrokeCap) {
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        arcPaint.setStrokeWidth(boardWidth);
        // STROKE draws only a ring boardWidth pixels wide, centred on the oval's outline, rather
        // than a filled wedge.
        arcPaint.setStyle(Paint.Style.STROKE);

    }

    /**
     * 设置在中间绘制内容的回调
     */
    public void setOnCenterDraw(OnCenterDraw onCenter) {
        this.onCenter = onCenter;
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any mode other than EXACTLY is replaced by an exact size of twice the radius plus twice
        // the border. With radius 144px and border 30px, that gives 348px per side.
        super.onMeasure(widthMode == MeasureSpec.EXACTLY ? widthMeasureSpec :
                        MeasureSpec.makeMeasureSpec((int) (radius * 2 + (boardWidth * 2)), MeasureSpec.EXACTLY),
                heightMode == MeasureSpec.EXACTLY ? heightMeasureSpec :
                        MeasureSpec.makeMeasureSpec((int) (radius * 2 + (boardWidth * 2)), MeasureSpec.EXACTLY));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // Progress as a fraction of max: 30 of 100 gives 0.3. The float factor prevents integer
        // division.
        float progress = getProgress() * 1.0f / getMax();

        // arcRectF.right is 2r - b, so cx and cy both come out at the radius: r 144 and b 30 give
        // 129 + 15 = 144. This step needs onSizeChanged to have set arcRectF already.
        float cx = (arcRectF.right / 2) + boardWidth / 2;
        float cy = (arcRectF.right / 2) + boardWidth / 2;

        if (onCenter != null) {
            // The bitmap is 2r pixels square and drawn at the view's origin. It is created on the
            // first draw that has a callback and then reused, and CLEAR wipes the previous frame
            // before the callback draws again.
            if (centerCanvas == null) {
                centerBitmap = Bitmap.createBitmap((int) radius * 2, (int) radius * 2, Bitmap.Config.ARGB_8888);
                centerCanvas = new Canvas(centerBitmap);
            }

            centerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            onCenter.draw(centerCanvas, arcRectF, cx, cy, boardWidth, getProgress());

            canvas.drawBitmap(centerBitmap, 0, 0, null);
        }

        // Canvas angles start at three o'clock and grow clockwise, so the default of 270 is the
        // top. With totalRadian 360 and fraction 0.3, angle is 108: clockwise, the reached arc
        // sweeps from 270 to 378, and the unreached arc covers the remaining 252 degrees from 378.
        float angle = totalRadian * progress;

        if (progressDirection == CLOCKWISE) {
            //绘制背景进度
            arcPaint.setColor(unProgressColor);
            canvas.drawArc(arcRectF, initialPosition + angle, totalRadian - angle, false, arcPaint);

            //绘制进度
            arcPaint.setColor(progressColor);
            canvas.drawArc(arcRectF, initialPosition, angle, false, arcPaint);
        } else {
            //绘制背景进度
            arcPaint.setColor(unProgressColor);
            // Negative sweeps draw anticlockwise, mirroring the clockwise case: the reached arc
            // runs back from initialPosition by angle, and the unreached arc runs back from there
            // by the rest.
            canvas.drawArc(arcRectF, initialPosition - angle, -(totalRadian - angle), false, arcPaint);
            //绘制进度
            arcPaint.setColor(progressColor);
            canvas.drawArc(arcRectF, initialPosition, -angle, false, arcPaint);
        }

        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The rectangle is built from radius and border, not from w and h, so the arc keeps its
        // size whatever size the view is given.
        arcRectF = new RectF(boardWidth, boardWidth, (radius * 2) - boardWidth, (radius * 2) - boardWidth);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling frees the bitmap's pixels. Nulling the canvas makes the next onDraw with a
        // callback build a new bitmap.
        if (centerBitmap != null) {
            centerBitmap.recycle();
            centerBitmap = null;
            centerCanvas = null;
        }
    }

    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 绘制进度条中间内容的接口
     */
    public interface OnCenterDraw {
        /**
         * borderWidth receives boardWidth in pixels. progress is the raw value, not the fraction.
         */
        void draw(Canvas canvas, RectF rectF, float cx, float cy, float borderWidth, int progress);
    }

}
