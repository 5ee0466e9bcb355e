/*
 * A full-screen, transparent prompt offering to cancel or go to login. The constructor configures
 * the popup and immediately calls show(), which wires both buttons, centres the popup on the
 * anchor's window and dims the activity; dismiss() restores full opacity. Neither button closes
 * the popup by itself. Each only calls the matching method of the nested OnClickListener, which
 * decides what happens next.
 */
package com.example.dell.hshapp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;

public class LoginToSharePopupWindow extends PopupWindow implements View.OnClickListener {

    private final Context context;
    private final View layout;
    private final View view;
    private final Button btnCancel;
    private final Button btnToLogin;

    /**
     * Read when a button is clicked, so a listener set after construction, while the popup is
     * already showing, is still used. With none set, clicks do nothing.
     */
    private OnClickListener onClickListener;

    /**
     * The context must be a BaseActivity, because show() and dismiss() cast it for the dimming
     * calls.
     */
    public LoginToSharePopupWindow(@NonNull Context context, View view) {
        super(context);
        this.context = context;
        this.view = view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_login_to_share, null);

        btnCancel = layout.findViewById(R.id.btn_cancel);
        btnToLogin = layout.findViewById(R.id.btn_to_login);

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        setAnimationStyle(R.style.popup_window_anim_style);

        update();

        show();
    }

    /**
     * Calling show() again rewires the same two buttons to this instance and dims the activity
     * again.
     */
    public void show() {
        initListener();
        showAtLocation(view, Gravity.CENTER, 0, 0);
        ((BaseActivity) context).backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((BaseActivity) context).clearBackgroundAlpha(1f);
    }

    private void initListener() {
        btnCancel.setOnClickListener(this);
        btnToLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (onClickListener != null) {
                    onClickListener.onCancelClick();
                }
                break;
            case R.id.btn_to_login:
                if (onClickListener != null) {
                    onClickListener.onToLoginClick();
                }
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onCancelClick();

        void onToLoginClick();
    }

}
