/*
 * Shows a centred 261 x 350 dp update prompt with the version name prefixed by "v". The dialog is
 * built, wired and shown from the constructor, and setVersion can replace the text later. The
 * close button dismisses the dialog. The confirm button only calls the optional listener and
 * leaves the dialog open, so closing it after confirming is up to the listener. The back key
 * cancels the dialog; outside taps do not.
 */
package com.example.dell.hshapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

/**
 * 更新弹框
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final RelativeLayout rlMain;
    private final TextView tvVersionName;
    private final ImageButton ibCancel;
    private final TextView tvSubmit;
    private View layout;

    public interface OnVerifyClickListener {
        void onVerifyClick();
    }

    private OnVerifyClickListener onVerifyClickListener;

    public UpdateDialog(Context context, String versionName) {
        super(context, R.style.dark_bg_theme_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_update, null);
        // The content asks for MATCH_PARENT, but the window is then fixed at 261 x 350 dp in
        // show().
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rlMain = layout.findViewById(R.id.rl_main);
        tvVersionName = layout.findViewById(R.id.tv_version_name);
        ibCancel = layout.findViewById(R.id.ib_cancel);
        tvSubmit = layout.findViewById(R.id.tv_submit);
        // The text is plain concatenation: "1.2.0" becomes "v1.2.0", and null becomes "vnull".
        tvVersionName.setText("v" + versionName);
        initListener();
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // The dialog is visible once the constructor returns, so setVersion and the listener are
        // applied to a dialog that is already showing.
        show();
    }

    private void initListener() {
        tvSubmit.setOnClickListener(this);
        ibCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        // The size and gravity are set after super.show(), so they apply to the window that is
        // actually shown.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = Kits.Dimens.dpToPxInt(context, 261);
        params.height = Kits.Dimens.dpToPxInt(context, 350);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void setVersion(String version){
        tvVersionName.setText("v"+version);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // The confirm tap does not dismiss the dialog; without a listener, it does
                // nothing.
                if (onVerifyClickListener != null) onVerifyClickListener.onVerifyClick();
                break;
            default:
                break;
        }
    }

    public void setOnVerifyClickListener(OnVerifyClickListener onVerifyClickListener) {
        this.onVerifyClickListener = onVerifyClickListener;
    }
}
