package com.example.dell.hshapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

/**
 * 进度中中心填充图片逻辑
 */
public class OnImageCenter implements ArcProgress.OnCenterDraw {

    private Context context;

    private Bitmap mBmp;

    private Bitmap mTarget;

    private int rid;

    public OnImageCenter(Context context, int rid){
        this.context = context;
        this.rid = rid;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        // Decoded once per instance from the raw resource, at full ARGB_8888 quality; the stream is
        // closed after.
        try (InputStream in = context.getResources().openRawResource(rid)) {
            mBmp = BitmapFactory.decodeStream(in,null, opts);
        } catch (IOException ignored) {
        }
    }

    @Override
    public void draw(Canvas canvas, RectF ovalRect, float cx, float cy, float borderWidth, int progress) {
        // Scaled once on the first draw and cached; later changes to ovalRect or borderWidth
        // are ignored. The side is right minus 2 * borderWidth, for example 200 - 2 * 20 = 160 px.
        if (null == mTarget)
            mTarget = Bitmap.createScaledBitmap(mBmp, (int) (ovalRect.right - 2 * borderWidth), (int) (ovalRect.right - 2 * borderWidth), false);

        Bitmap bitmap = Bitmap.createBitmap(mTarget, 0, 0, mTarget.getWidth(), mTarget.getHeight());
        float left = cx - bitmap.getWidth() / 2;
        float top = cy - bitmap.getHeight() / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle is drawn first as a mask. SRC_IN then keeps bitmap pixels only where the
        // canvas already has content.
        canvas.drawCircle(cx, cy, (ovalRect.right - 2 * borderWidth) / 2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, left, top, paint);
    }

}
