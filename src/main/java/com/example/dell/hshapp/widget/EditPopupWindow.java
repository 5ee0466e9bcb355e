/*
 * A full-screen, transparent popup with a title and one text field, used to collect a code.
 * Construction does not display it. The caller sets the title and an OnVerifyClickListener, then
 * calls show(), which wires the buttons, centres the popup over the anchor's window and dims the
 * activity. Closing through dismiss(), including from the cancel button, restores full opacity.
 */
package com.example.dell.hshapp.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;

public class EditPopupWindow extends PopupWindow implements View.OnClickListener {

    private final Context context;
    private final View view;
    private final TextView tvTitle;
    private final EditText etVerifyCode;
    private final Button btnCancel;
    private final Button btnVerify;

    private OnVerifyClickListener onVerifyClickListener;

    /**
     * The context must be a BaseActivity, because show() and dismiss() cast it to reach the
     * dimming methods.
     */
    public EditPopupWindow(Context context, View view) {
        super(context);
        this.context = context;
        this.view = view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_edit, null);

        tvTitle = layout.findViewById(R.id.tv_title);
        etVerifyCode = layout.findViewById(R.id.et_verify_code);
        btnCancel = layout.findViewById(R.id.btn_cancel);
        btnVerify = layout.findViewById(R.id.btn_verify);

        setContentView(layout);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        setAnimationStyle(R.style.popup_window_anim_style);
        update();
    }

    public void show() {
        setListener();
        showAtLocation(view, Gravity.CENTER, 0, 0);
        ((BaseActivity) context).backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((BaseActivity) context).clearBackgroundAlpha(1f);
    }

    private void setListener() {
        btnCancel.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Verify passes the field's current text, possibly empty, to the listener but leaves the popup
     * open, so the listener decides when to dismiss. Cancel only dismisses. With no listener set,
     * verify does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_verify:
                if (onVerifyClickListener != null) {
                    onVerifyClickListener.onVerifyClick(etVerifyCode.getText().toString());
                }
                break;
        }
    }

    public void setOnVerifyClickListener(OnVerifyClickListener onVerifyClickListener) {
        this.onVerifyClickListener = onVerifyClickListener;
    }

    public interface OnVerifyClickListener {
        void onVerifyClick(String code);
    }

}
