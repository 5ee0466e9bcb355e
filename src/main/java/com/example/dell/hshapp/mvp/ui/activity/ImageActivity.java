/*
 * Shows a set of pictures full screen in a ViewPager and lets the user page through them. initData
 * reads the picture list, start index and a download flag from the launching intent. With the flag
 * set, it shows a download button and a counter of the current number and the total; without it,
 * it builds a row of dot views, one per picture. onPageSelected keeps selectPosition and the
 * chosen indicator in step with the visible page. The download click loads the picture at
 * selectPosition as a bitmap through Glide and saves it to the gallery.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.base.glide.GlideApp;
import com.example.dell.hshapp.kits.ImageUtil;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.mvp.ui.adapter.PicPagerAdapter;
import com.example.dell.hshapp.router.Router;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;

/**
 * description：大图查看
 */
public class ImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_pic)
    ViewPager vpPic;
    @BindView(R.id.ll_pic_page)
    LinearLayout llPicPage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ib_download)
    ImageButton ibDownload;
    @BindView(R.id.tv_pic_position)
    TextView tvPicPosition;
    @BindView(R.id.tv_pic_size)
    TextView tvPicSize;
    @BindView(R.id.ll_pic_position)
    LinearLayout llPicPosition;

    /**
     * Picture addresses passed in under the pic extra; the adapter, the counter total and the dot
     * count all come from it.
     */
    private ArrayList<String> picList;
    private PicPagerAdapter picPagerAdapter;
    /**
     * Start page from the intent; used only during initData.
     */
    private int position;
    /**
     * Chooses between the counter-and-download mode and the dot-indicator mode; false when the
     * extra is absent.
     */
    private boolean isShowDownload;
    /**
     * Dot views in page order, created only in dot-indicator mode, and read only when
     * isShowDownload is false.
     */
    private ImageView[] tips;
    /**
     * Index of the page currently shown; starts at position and is updated in onPageSelected, so
     * the download saves the visible picture.
     */
    private int selectPosition;

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent()
                .getExtras() != null) {
            picList = (ArrayList<String>) getIntent()
                    .getExtras()
                    .getSerializable("pic");
            position = getIntent()
                    .getExtras()
                    .getInt("position");
            isShowDownload = getIntent().getExtras().getBoolean("showDownload",false);
            selectPosition = position;
        }
        picPagerAdapter = new PicPagerAdapter(this, picList);
        vpPic.setAdapter(picPagerAdapter);
        // The start page is set before the listener is added, so it does not pass through
        // onPageSelected; initData sets the indicator for it itself.
        vpPic.setCurrentItem(position);
        vpPic.addOnPageChangeListener(this);

        if (isShowDownload){
            llPicPage.setVisibility(View.GONE);
            tvPicSize.setText(String.valueOf(picList.size()));
            // The counter is one-based: with position 0 and four pictures it reads 1 and 4.
            tvPicPosition.setText(String.valueOf(position + 1));
        }else {
            ibDownload.setVisibility(View.GONE);
            llPicPosition.setVisibility(View.GONE);

            // One dot per picture; the dot at the start index gets the focused background, e.g.
            // with three pictures and position 1 the middle dot is highlighted.
            tips = new ImageView[picList.size()];
            for (int i = 0; i < tips.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                tips[i] = imageView;
                if (i == position) {
                    tips[i].setBackgroundResource(R.drawable.shape_page_indicator_focused);
                } else {
                    tips[i].setBackgroundResource(R.drawable.shape_page_indicator_unfocused);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup
                        .LayoutParams(LinearLayout
                        .LayoutParams
                        .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // 5dp on each side puts 10dp between neighbouring dots.
                layoutParams.leftMargin = Kits.Dimens.dpToPxInt(this, 5);
                layoutParams.rightMargin = Kits.Dimens.dpToPxInt(this, 5);
                llPicPage.addView(imageView, layoutParams);
            }
        }

    }

    @Override
    protected void setScreen() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Plain assignment replaces every existing window flag with FLAG_FULLSCREEN alone, rather
        // than adding to them.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        hideBottomUIMenu();
    }

    @Override
    protected void initListener() {
        super.initListener();

        RxView.clicks(ivBack)
                .compose(bindToLifecycle())
                .subscribe(o -> Router.pop(this));

        RxView.clicks(ibDownload)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    // A local SimpleTarget subclass receives the decoded bitmap without any view
                    // and hands it to the gallery saver.
                    class BitmapSaveTarget extends SimpleTarget<Bitmap> {

                        /**
                         * @param resource   The loaded resource. {@link
                         *                   com.bumptech.glide.request.transition.Transition}.
                         * @param transition A Transition that may be used to animate the resource onto the view.
                         */
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<?
                                super Bitmap> transition) {
                            ImageUtil.saveImageToGallery(ImageActivity.this,resource);
                        }
                    }

                    // Loading is asynchronous, but the address is taken at click time, so the
                    // picture saved is the one selected when tapped even if the user pages on.
                    GlideApp.with(this).asBitmap()
                            .load(picList.get(selectPosition))
                            .into(new BitmapSaveTarget());
                } );
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Recorded first so the download button always targets the page now shown.
        selectPosition = position;
        if (isShowDownload){
            // Same one-based counter as in initData: page index 2 shows 3.
            tvPicPosition.setText(String.valueOf(position + 1));
        }else {
            // Every dot is reset, not just the previous and new one, so no old highlight can
            // remain.
            for (int i = 0; i < tips.length; i++) {
                if (i == position) {
                    tips[i].setBackgroundResource(R.drawable.shape_page_indicator_focused);
                } else {
                    tips[i].setBackgroundResource(R.drawable.shape_page_indicator_unfocused);
                }
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
