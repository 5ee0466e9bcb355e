/*
 * A modal loading indicator whose layout holds an image with a frame animation as its background.
 * The animation runs only while the dialog is shown: show() starts it and dismiss() stops it.
 */
package com.example.dell.hshapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.T;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {

    private static final int DISMISS_DIALOG = 233;

    private AnimationDrawable animationDrawable;

    public LoadingDialog(Context context) {
        this(context, R.style.theme_dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.loading_dialog_layout);
        // The background of iv_loading must be an AnimationDrawable, or this cast throws.
        animationDrawable = (AnimationDrawable) findViewById(R.id.iv_loading).getBackground();
        // Taps outside do not close it; the back key still can, since cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        animationDrawable.stop();
        super.dismiss();
    }

    @Override
    public void show() {
        animationDrawable.start();
        super.show();
    }

    private static class DialogHandler extends Handler {

        private final WeakReference<LoadingDialog> loadingDialogWeakReference;

        DialogHandler(LoadingDialog loadingDialog) {
            loadingDialogWeakReference = new WeakReference<>(loadingDialog);
        }

        /**
         * On DISMISS_DIALOG it closes the referenced dialog, then passes a fixed message to
         * showShort on T.getInstance().
         */
        @Override
        public void handleMessage(Message msg) {
            LoadingDialog dialog = loadingDialogWeakReference.get();
            switch (msg.what) {
                case DISMISS_DIALOG:
                    dialog.dismiss();
                    T.getInstance().showShort("网络超时");
                    break;
            }
        }
    }

}
