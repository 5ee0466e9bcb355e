/*
 * Pager over an array of drawable resource ids. Each page is a new ImageView, created when the
 * pager asks for the page and removed from the container when the pager drops it.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 引导页适配器: 每页一张全屏图片
 */

public class GuidancePagerAdapter extends PagerAdapter {
    private Context context;
    private int[] images;

    public GuidancePagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The page count equals the array length, so for example an array of 3 ids gives 3 pages.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page object, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        // The view is added to the container here, filling it, and destroyItem removes the same
        // object again.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
