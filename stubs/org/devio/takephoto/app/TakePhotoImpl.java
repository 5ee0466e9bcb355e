// Stand-in for TakePhoto's TakePhotoImpl (org.devio.takephoto), which no registry serves. The camera
// writes to the caller's file:// Uri, handed to it as a content:// Uri of the app's FileProvider
// (authority "com.example.dell.hshapp.fileprovider", whose paths must cover that file); a gallery
// pick is copied to the cache dir. Off the main thread the image is turned upright (if asked),
// scaled into the max width and height and JPEG-compressed under the max size into a new cache
// file, whose path takeSuccess gets on the main thread.
package org.devio.takephoto.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    /**
     * The FileProvider authority is a fixed string in this stub, whereas the TakePhoto library
     * builds it from the app's package name followed by ".fileprovider"; the host app's manifest
     * must declare a provider under this exact authority, or onPickFromCapture fails through
     * takeFail.
     */
    private static final String AUTHORITY = "com.example.dell.hshapp.fileprovider";
    private static final int CODE_CAPTURE = 1001, CODE_GALLERY = 1002;
    private static final String KEY_OUT_URI = "takephoto.outUri";
    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions options;
    private Uri outUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        outUri = outPutUri;
        try {
            Uri target = FileProvider.getUriForFile(activity, AUTHORITY, new File(outPutUri.getPath()));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, target)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, CODE_CAPTURE);
        } catch (RuntimeException e) { // the file is outside the provider's paths, or no camera app
            listener.takeFail(new TResult(null), e.toString());
        }
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, CODE_GALLERY);
        } catch (RuntimeException e) { // no gallery app
            listener.takeFail(new TResult(null), e.toString());
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) outUri = savedInstanceState.getParcelable(KEY_OUT_URI);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CODE_CAPTURE && requestCode != CODE_GALLERY) return;
        boolean capture = requestCode == CODE_CAPTURE;
        Uri picked = capture ? outUri : data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || picked == null) {
            listener.takeCancel();
            return;
        }
        Dialog dialog = showCompressDialog ? ProgressDialog.show(activity, null, "压缩中…") : null;
        new Thread(() -> {
            try {
                File source = capture ? new File(picked.getPath()) : copyToCache(picked);
                String path = compress(source);
                // the gallery copy is ours; the camera file goes unless the raw file is to be kept
                if (!capture || !compressConfig.isEnableReserveRaw()) source.delete();
                deliver(dialog, path, null);
            } catch (IOException | RuntimeException e) {
                deliver(dialog, null, e.toString());
            }
        }).start();
    }

    private void deliver(Dialog dialog, String path, String error) {
        activity.runOnUiThread(() -> {
            if (dialog != null) dialog.dismiss();
            if (path != null) listener.takeSuccess(new TResult(new TImage(path)));
            else listener.takeFail(new TResult(null), error);
        });
    }

    private File copyToCache(Uri uri) throws IOException {
        File file = File.createTempFile("takephoto_pick_", ".jpg", activity.getCacheDir());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    private String compress(File source) throws IOException {
        LubanOptions limits = compressConfig.getLubanOptions();
        int degrees = options != null && options.isCorrectImage() ? exifDegrees(source) : 0;
        // the limits are for the upright image
        boolean turned = degrees % 180 != 0;
        int maxWidth = turned ? limits.getMaxHeight() : limits.getMaxWidth();
        int maxHeight = turned ? limits.getMaxWidth() : limits.getMaxHeight();
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), decode);
        int width = decode.outWidth, height = decode.outHeight;
        decode.inJustDecodeBounds = false;
        decode.inSampleSize = 1;
        while (width / (decode.inSampleSize * 2) > maxWidth && height / (decode.inSampleSize * 2) > maxHeight) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), decode);
        if (bitmap == null) throw new IOException("not an image: " + source);
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            result.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > limits.getMaxSize() && quality > 0);
        File file = File.createTempFile("takephoto_", ".jpg", activity.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file.getPath();
    }

    private static int exifDegrees(File file) throws IOException {
        switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
