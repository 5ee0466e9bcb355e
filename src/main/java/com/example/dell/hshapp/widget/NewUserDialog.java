/*
 * A centred 250 x 300 dp welcome dialog with one submit control; the constructor shows it right
 * away. The control only forwards to the nested OnClickListener, so the caller's listener handles
 * any follow-up, including closing it.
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

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.kits.Kits;

public class NewUserDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final View layout;
    /**
     * Typed as View, so the layout's btn_submit can be any clickable view, not only a Button.
     */
    private final View btnSubmit;

    private OnClickListener onClickListener;

    public NewUserDialog(@NonNull Context context) {
        super(context, R.style.dark_bg_theme_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_new_user, null);
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        btnSubmit = layout.findViewById(R.id.btn_submit);

        initListener();

        // The back key cancels it; taps outside are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * Size and gravity are applied after super.show() so they act on the shown window. Removing
     * the decor view's padding lets the content use the full 250 x 300 dp.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = Kits.Dimens.dpToPxInt(context, 250);
        attributes.height = Kits.Dimens.dpToPxInt(context, 300);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    private void initListener() {
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (onClickListener != null) {
                    onClickListener.onBtnClick();
                }
                break;
        }
    }

    /**
     * The field is read on each click, so setting the listener after the constructor has already
     * shown the dialog still works.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onBtnClick();
    }

}
