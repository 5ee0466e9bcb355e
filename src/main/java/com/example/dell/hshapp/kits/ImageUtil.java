/*
 * Saves a bitmap to the system gallery through MediaStore. The image is titled with the current
 * time in milliseconds and has no description. The user sees a short toast with the outcome, and
 * the same outcome is returned.
 */
package com.example.dell.hshapp.kits;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class ImageUtil {

    /**
     * Adds the bitmap to the gallery and tells the user whether it worked.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    String.valueOf(System.currentTimeMillis()), null);
        } catch (RuntimeException e) {
            // A runtime failure is logged and leaves uri null, so it is reported as a failure
            // instead of thrown.
            L.e(e.getMessage());
        }
        // A null uri decides both the toast text and the false return value.
        T.getInstance().showShort(uri != null ? "图片已保存到相册" : "图片保存失败");
        return uri != null;
    }
}
