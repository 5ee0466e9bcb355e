/*
 * Builds the bottom sheet in its constructor from dialog_bottom and sends all three rows to its
 * own onClick. onClick maps the two option rows to 0 and 1 for the caller's listener and dismisses
 * for the cancel row. show is overridden so that each showing reapplies a full-width window docked
 * at the bottom, after the base show. The texts and the title's visibility can be changed while
 * the dialog is already on screen.
 */
package com.example.dell.hshapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.dell.hshapp.R;

/**
 * 底部选择弹框: an optional title, two options and 取消. Shows itself when constructed; option one
 * reports which 0, option two which 1, and the caller closes it with dismissDialog().
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvOne;
    private TextView tvTwo;
    private OnClickListener onClickListener;

    public BottomDialog(@NonNull Activity activity) {
        super(activity, R.style.BottomDialogStyle);
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom, null);
        // The layout is inflated with a null parent, which drops its root layout params. The
        // explicit params here give it full width and the height of its content.
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle = layout.findViewById(R.id.tv_bottom_title);
        tvOne = layout.findViewById(R.id.tv_bottom_one);
        tvTwo = layout.findViewById(R.id.tv_bottom_two);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        layout.findViewById(R.id.tv_bottom_cancel).setOnClickListener(this);
        // Touching outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        // Because the dialog shows itself here, setOneText, setTwoText and setOnClickListener all
        // act on a dialog that is already visible.
        show();
    }

    @Override
    public void show() {
        super.show();
        // Full width at the bottom of the screen, as ShareDialog.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Clears the decor view's default padding so the content can reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public void setOneText(String text) {
        tvOne.setText(text);
    }

    public void setTwoText(String text) {
        tvTwo.setText(text);
    }

    public void setTitleVisible(boolean visible) {
        tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only the two option rows and the cancel row have this listener, so the default branch is
        // the cancel row. The option rows leave the dialog open.
        switch (view.getId()) {
            case R.id.tv_bottom_one:
                onClickListener.onClick(0);
                break;
            case R.id.tv_bottom_two:
                onClickListener.onClick(1);
                break;
            default:
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onClick(int which);
    }
}
