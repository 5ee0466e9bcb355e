/*
 * A centred 160 x 200 dp guidance dialog with a single acknowledge button; the constructor shows
 * it immediately. The button only forwards to the nested OnClickListener. Closing is therefore
 * left to that listener or to the back key, since taps outside are ignored.
 */
package com.example.dell.hshapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

public class GestureGuidanceDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final View layout;
    private final Button btnIKnow;

    /**
     * Typed as the nested interface declared below, not View.OnClickListener. It is read at click
     * time, so setting it after construction, when the dialog is already showing, still takes
     * effect.
     */
    private OnClickListener onClickListener;

    public GestureGuidanceDialog(@NonNull Context context) {
        super(context, R.style.dark_bg_theme_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_gesture_guidance, null);
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        btnIKnow = layout.findViewById(R.id.btn_i_know);

        initListener();

        setCancelable(true);
        setCanceledOnTouchOutside(false);
        show();
    }

    private void initListener() {
        btnIKnow.setOnClickListener(this);
    }

    /**
     * Attributes are applied after super.show() so they act on the live window. Zero decor padding
     * lets the content fill the set size.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = Kits.Dimens.dpToPxInt(context, 160);
        params.height = Kits.Dimens.dpToPxInt(context, 200);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_i_know:
                if (onClickListener != null) {
                    onClickListener.onBtnClick();
                }
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onBtnClick();
    }

}
