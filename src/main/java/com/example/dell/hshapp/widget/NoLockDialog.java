/*
 * Shows a small centred notice with one button. It is inflated, wired and displayed from the
 * constructor, and show() sizes the window to 210 x 150 dp. A tap on the button only calls the
 * optional listener and does not dismiss the dialog, so the listener has to call dismiss() if the
 * notice should close. The back key cancels it; outside taps do not.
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
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

/**
 * 没锁弹框
 */
public class NoLockDialog extends Dialog implements View.OnClickListener{

    private final Context context;
    private View layout;
    private final Button btnSubmit;
    private final TextView tvTextOne;
    private final TextView tvTextTwo;

    private OnClickListener onClickListener;

    public interface OnClickListener{
        void onBtnClick();
    }

    public NoLockDialog(@NonNull Context context){
        super(context, R.style.dark_bg_theme_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_no_lock, null);
        // The content is added with MATCH_PARENT, but the visible size is fixed later by the
        // window attributes in show().
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        btnSubmit = layout.findViewById(R.id.btn_submit);
        tvTextOne = layout.findViewById(R.id.tv_text_one);
        tvTextTwo = layout.findViewById(R.id.tv_text_two);

        initListener();

        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // The dialog is already showing when the constructor returns, so callers attach the
        // listener to a visible dialog.
        show();
    }

    private void initListener() {
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Attributes are applied after super.show() so that the 210 x 150 dp size and the zero
        // decor padding take effect on the shown window.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = Kits.Dimens.dpToPxInt(context,210);
        params.height = Kits.Dimens.dpToPxInt(context,150);
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                // Nothing here closes the dialog. A tap with no listener set does nothing visible.
                if (onClickListener != null) onClickListener.onBtnClick();
                break;
            default: break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
