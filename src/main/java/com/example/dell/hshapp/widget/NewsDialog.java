/*
 * Shows a centred popup for a news push item, with its title and a rounded picture, and hands the
 * item back to the caller when the confirm button is tapped. The constructor inflates the layout,
 * fills the views from the bean, wires both buttons and calls show() itself, so the dialog is on
 * screen as soon as it is built. show() then sets the window to 250 x 262 dp. A listener set after
 * construction still works, because onClick reads the field at tap time.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.base.glide.GlideApp;
import com.example.dell.hshapp.base.glide.Transform.GlideRoundTransform;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.mvp.model.api.response.JPushNewsBean;

/**
 * 新闻消息弹框
 */
public class NewsDialog extends Dialog implements View.OnClickListener{

    private final Context context;
    private final TextView tvNewsTitle;
    private final ImageView ivNewsPic;
    private final Button btnCancel;
    private final Button btnSubmit;
    private View layout;
    private final JPushNewsBean jPushNewsBean;

    private OnClickListener onClickListener;

    public interface OnClickListener{
        void onSubmitClick(JPushNewsBean jPushNewsBean);
    }

    public NewsDialog(@NonNull Context context, JPushNewsBean jPushNewsBean){
        super(context, R.style.dark_bg_theme_dialog);
        this.context = context;
        this.jPushNewsBean = jPushNewsBean;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_news, null);
        // The layout asks for MATCH_PARENT, but the final window size comes from the attributes
        // set in show().
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvNewsTitle = layout.findViewById(R.id.tv_news_title);
        ivNewsPic = layout.findViewById(R.id.iv_news_pic);
        btnCancel = layout.findViewById(R.id.btn_cancel);
        btnSubmit = layout.findViewById(R.id.btn_submit);
        // The bean is read here without a null check, so it must be non-null.
        tvNewsTitle.setText(jPushNewsBean.getNews_title());
        // The picture is loaded with the app-wide request options, and then its corners are
        // rounded with GlideRoundTransform(3).
        GlideApp.with(context).load(jPushNewsBean.getNews_pic_url())
                .apply(App.getAppComponent().getRequestOptions())
                .transform(new GlideRoundTransform(3))
                .into(ivNewsPic);
        initListener();

        setCancelable(true);
        // The back key can cancel the dialog, but taps outside it are ignored.
        setCanceledOnTouchOutside(false);
        show();
    }

    private void initListener() {
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(), so the fixed dp size replaces the
        // MATCH_PARENT from the content layout.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = Kits.Dimens.dpToPxInt(context,250);
        params.height = Kits.Dimens.dpToPxInt(context,262);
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
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_submit:
                // The listener gets the same bean that was passed to the constructor; the dialog
                // closes whether or not a listener is set.
                if (onClickListener != null){
                    onClickListener.onSubmitClick(jPushNewsBean);
                }
                dismiss();
                break;
            default: break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
