/*
 * Supplies a ViewPager with one picture page per entry in the path or URL list. Each page is built
 * on demand in instantiateItem as a full-size ImageView that Glide fills, scaled to fit inside the
 * page. The view is added to the container and is also returned as the page's key, and destroyItem
 * removes that same view. Because the key is the view itself, isViewFromObject can match pages by
 * plain identity.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.dell.hshapp.base.glide.GlideApp;

import java.util.ArrayList;

/**
 * 大图查看 pages: one full-screen picture per local path or URL.
 */
public class PicPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> picList;

    public PicPagerAdapter(Context context, ArrayList<String> picList) {
        this.context = context;
        this.picList = picList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return picList == null ? 0 : picList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide loads asynchronously, so the page is returned and shown empty until the image
        // arrives.
        GlideApp.with(context).load(picList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
