/*
 * A general confirm dialog with an optional title, a content text, and cancel and confirm buttons.
 * The constructor shows it at once, so setTitle, setContent, setBtnVerifyText and the listener are
 * applied to a visible dialog and appear as soon as they are set. Unlike the other centred
 * dialogs, show() keeps the window size given by the theme and layout. Confirm calls the listener
 * and then dismisses; cancel only dismisses.
 */
package com.example.dell.hshapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.dell.hshapp.R;

/**
 * 通用提示弹框
 */
public class VerifyDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final TextView tvVerifyTitle;
    private final TextView tvVerifyContent;
    private final Button btnCancel;
    private final Button btnVerify;

    public interface OnVerifyClickListener{
        void onVerifyClick();
    }

    private OnVerifyClickListener onVerifyClickListener;

    public VerifyDialog(Context context) {
        super(context,R.style.dark_bg_theme_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_verify, null);
        // No window attributes are changed later, so the on-screen size depends only on the dialog
        // theme and this layout.
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvVerifyTitle = view.findViewById(R.id.tv_verify_title);
        tvVerifyContent = view.findViewById(R.id.tv_verify_content);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnVerify = view.findViewById(R.id.btn_verify);
        setListener();
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void setListener(){
        btnCancel.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
    }

    public void setTitle(String title){
        // The title view is made visible only here. Without a setTitle call, it keeps whatever
        // visibility the layout gives it.
        tvVerifyTitle.setVisibility(View.VISIBLE);
        tvVerifyTitle.setText(title);
    }

    public void setContent(String content){
        tvVerifyContent.setText(content);
    }

    public void setBtnVerifyText(String text){
        btnVerify.setText(text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_verify:
                // The listener runs before dismiss(), so it still sees the dialog showing; the
                // dialog then closes whether or not a listener is set.
                if (onVerifyClickListener != null) onVerifyClickListener.onVerifyClick();
                dismiss();
                break;
            default: break;
        }
    }

    public void setOnVerifyClickListener(OnVerifyClickListener onVerifyClickListener) {
        this.onVerifyClickListener = onVerifyClickListener;
    }

}
