/*
 * Shows a dialog with a running animation while an unlock is in progress. Unlike the other dialogs
 * here, it does not show itself when built, so callers call show() and dismiss(), which start and
 * clear the animation around the dialog itself.
 */
package com.example.dell.hshapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.example.dell.hshapp.R;

/**
 * 开锁中
 */
public class UnlockingDialog extends Dialog{

    private final Context context;
    private final ImageView imagivUnlocking;
    private final Animation unlockingAnmi;

    public UnlockingDialog(@NonNull Context context){
        super(context, R.style.dark_bg_theme_dialog);
        this.context = context;

        setContentView(R.layout.dialog_lock);

        imagivUnlocking = findViewById(R.id.iv_unlocking);
        // The animation is loaded once and restarted on each show().
        unlockingAnmi = AnimationUtils.loadAnimation(context, R.anim.animation_unlocking);

        // The back key can still cancel the dialog; cancel() goes through dismiss(), so the
        // animation is cleared in that case too.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // The animation is started before the dialog appears, so the image is already moving when
        // it becomes visible.
        imagivUnlocking.startAnimation(unlockingAnmi);
        super.show();
    }

    @Override
    public void dismiss() {
        imagivUnlocking.clearAnimation();
        super.dismiss();
    }
}
