/*
 * Intro screen that pages through three full-screen images and shows one indicator dot per page.
 * Page changes update which dot is focused. On the last page the dots are hidden and the open
 * button is shown instead. Tapping it starts MainActivity with the extras this screen was launched
 * with, then pops this screen. Back and home key events are consumed while it is showing.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.BaseActivity;
import com.example.dell.hshapp.kits.Kits;
import com.example.dell.hshapp.mvp.ui.adapter.GuidancePagerAdapter;
import com.example.dell.hshapp.router.Router;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * Description: 引导页面
 */

public class GuidanceActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The number of images sets both the page count and the dot count. The last index marks the
     * page that shows the open button.
     */
    private int[] images = new int[]{R.mipmap.guidance_1, R.mipmap.guidance_2, R.mipmap.guidance_3};
    private GuidancePagerAdapter guidancePagerAdapter;
    /**
     * One dot per page; each index matches a page position.
     */
    private ImageView[] tips;
    @BindView(R.id.vp_guidance)
    ViewPager vpGuidance;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.ll_guidance)
    LinearLayout llGuidance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guidance;
    }

    /**
     * Left empty, so nothing is injected and no presenter is set up.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initPermission() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        guidancePagerAdapter = new GuidancePagerAdapter(this, images);
        vpGuidance.setAdapter(guidancePagerAdapter);
        tips = new ImageView[images.length];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(GuidanceActivity.this);
            // These 10 by 10 params are replaced by the LinearLayout params passed to addView
            // below.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            tips[i] = imageView;
            // Only the first dot starts focused, matching page 0.
            if (i == 0) {
                tips[i].setBackgroundResource(R.drawable.shape_page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.drawable.shape_page_indicator_unfocused);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = Kits.Dimens.dpToPxInt(GuidanceActivity.this, 5);
            layoutParams.rightMargin = Kits.Dimens.dpToPxInt(GuidanceActivity.this, 5);
            llGuidance.addView(imageView, layoutParams);
        }
    }

    @Override
    protected void setScreen() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The assignment replaces every existing window flag with FLAG_FULLSCREEN alone, rather
        // than adding it.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(params);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        hideBottomUIMenu();
    }

    @Override
    protected void initListener() {
        super.initListener();
        vpGuidance.addOnPageChangeListener(this);
        RxView.clicks(btnOpen)
                .compose(bindLifecycle())
                .subscribe(o -> {
                    Intent intent = new Intent(GuidanceActivity.this, MainActivity.class);
                    // Extras from the launching intent are forwarded to MainActivity; a null
                    // bundle is skipped.
                    if (getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    startActivity(intent);
                    Router.pop(this);
                });
    }

    @Override
    public void onPageSelected(int position) {
        // With three images the last position is 2. Selecting it hides the dots and shows the open
        // button, and positions 0 and 1 do the reverse.
        if (position == images.length - 1) {
            llGuidance.setVisibility(View.GONE);
            btnOpen.setVisibility(View.VISIBLE);
        } else {
            llGuidance.setVisibility(View.VISIBLE);
            btnOpen.setVisibility(View.GONE);
        }
        // Resets every dot, so only the one at the selected position is focused.
        for (int i = 0; i < tips.length; i++) {
            if (i == position) {
                tips[i].setBackgroundResource(R.drawable.shape_page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.drawable.shape_page_indicator_unfocused);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁用返回键和Home键
        if ((keyCode == KeyEvent.KEYCODE_BACK) || ((keyCode == KeyEvent.KEYCODE_HOME))) {
            // Returning true consumes the key, so the base class never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
