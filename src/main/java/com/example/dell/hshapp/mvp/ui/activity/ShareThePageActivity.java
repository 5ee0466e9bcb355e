/*
 * Share screen with a single share button. Tapping it builds a web share item for shareUrl with a
 * fixed title and logo thumbnail, and hands it to a new ShareDialog with this activity as
 * listener. The UMShareListener callbacks show a toast for success, failure or cancel and then
 * dismiss that dialog, so they depend on share() having run first. onActivityResult passes results
 * on to UMShareAPI, and the left button closes the screen.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.router.Router;
import com.example.dell.hshapp.widget.ShareDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareThePageActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.ib_left_button)
    ImageButton ibLeftButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right_button)
    ImageButton ibRightButton;
    @BindView(R.id.bt_share)
    Button btShare;
    /**
     * Taken from the "SKIP_TAG" extra, falling back to a built-in default address when the extras
     * lack that key.
     */
    private String shareUrl;
    private ShareDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_the_page;
    }

    /**
     * Left empty: this screen has no presenter or other dependencies to inject.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("分享");
        if (getIntent().getExtras() != null) {
            shareUrl = getIntent().getExtras().getString("SKIP_TAG", "http://www.share-app.example/Mobile/AppShare/index");
        }
        // The right title button is not used on this screen, so it is hidden.
        ibRightButton.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxView.clicks(btShare).compose(this.bindLifecycle()).subscribe(o -> share());
        RxView.clicks(ibLeftButton).compose(this.bindLifecycle()).subscribe(o -> {
            Router.pop(this);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows that return through an activity result only reach UMShareAPI when the result
        // is forwarded here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void share() {
        UMImage umImage = new UMImage(context, "https://www.share-app.example/Public/logo2.png");
        //web分享
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("快来！这里的文章好看又能赚钱!");
        web.setThumb(umImage);
        // Kept in a field so the share callbacks can dismiss it; each tap creates a new dialog and
        // replaces the reference.
        shareDialog = new ShareDialog(getActivity(), web, this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showToast("分享成功");
        // Dismisses the dialog from the latest share() call.
        shareDialog.dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast("分享失败");
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast("分享取消");
        shareDialog.dismiss();
    }
}
