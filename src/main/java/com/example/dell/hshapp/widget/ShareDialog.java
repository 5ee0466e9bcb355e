/*
 * Shows a full-width bottom sheet offering QQ, WeChat and WeChat Moments, and shares the given web
 * page to the chosen platform through Umeng's ShareAction. The constructor inflates the layout,
 * wires four click targets and shows itself. show() then pins the window to the bottom at full
 * width and content height. Picking a platform starts the share with the listener passed in and
 * leaves the sheet open; only cancel, the back key or an outside tap close it.
 */
package com.example.dell.hshapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.dell.hshapp.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享弹框（底部弹出）
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private View layout;

    private UMWeb umWeb;
    private UMShareListener umShareListener;

    public ShareDialog(@NonNull Activity activity, @NonNull UMWeb umWeb, @NonNull UMShareListener umShareListener) {
        super(activity, R.style.BottomDialogStyle);
        this.activity = activity;
        this.umWeb = umWeb;
        this.umShareListener = umShareListener;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_share, null);
        // Full width, with a height that follows the layout, so the sheet is only as tall as its
        // content.
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initListener();

        setCancelable(true);
        // Outside taps close this sheet, unlike the centred dialogs in this package.
        setCanceledOnTouchOutside(true);
        show();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Attributes are set after super.show() so that the bottom gravity and the full width with
        // zero padding apply to the shown window.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initListener() {
        layout.findViewById(R.id.tv_cancel).setOnClickListener(this);
        layout.findViewById(R.id.ll_qq).setOnClickListener(this);
        layout.findViewById(R.id.ll_wechat).setOnClickListener(this);
        layout.findViewById(R.id.ll_wechat_circle).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_qq:
                // Platform taps do not dismiss the sheet; the share result comes only through the
                // umShareListener passed to the constructor.
                share(umWeb, SHARE_MEDIA.QQ);
                break;
            case R.id.ll_wechat:
                share(umWeb, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_wechat_circle:
                share(umWeb, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    /**
     * The share runs on the Activity kept from the constructor, and the same UMWeb and callback
     * are reused for every platform.
     */
    private void share(UMWeb umWeb, SHARE_MEDIA shareMedia) {
        new ShareAction(activity)
                .setPlatform(shareMedia).withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }


    public interface OnShareClickListener {
        void onShareClick(SHARE_MEDIA media);
    }
}
