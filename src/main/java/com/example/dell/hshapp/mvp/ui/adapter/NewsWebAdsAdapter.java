/*
 * Displays a list of native express ad views, one per row, each placed inside its row's container
 * and rendered when the row is bound. The list arrives through setData, which replaces it and
 * refreshes all rows; until then the adapter reports zero items.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.dell.hshapp.R;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * 新闻广告Adapter
 */

public class NewsWebAdsAdapter extends RecyclerView.Adapter<NewsWebAdsAdapter.ViewHolder> {
    private Context context;
    // 数据
    private List<NativeExpressADView> nativeExpressADViewList;

    public NewsWebAdsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so there is a single view type.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 广告在此时被加载显示在列表中
        NativeExpressADView adView = nativeExpressADViewList.get(position);
        // A recycled row may still hold the ad from its previous position, so the container is
        // emptied before the new ad is added.
        if (holder.container.getChildCount() > 0) {
            holder.container.removeAllViews();
        }

        // 先把广告view从原来的父布局中移除
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        // 添加到容器后调用 render 方法进行展示
        holder.container.addView(adView);
        adView.render();
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, is shown as empty.
        return nativeExpressADViewList == null ? 0 : nativeExpressADViewList.size();
    }

    public void setData(List<NativeExpressADView> nativeExpressADViewList) {
        this.nativeExpressADViewList = nativeExpressADViewList;
        notifyDataSetChanged();
    }

    /**
     * container is the frame inside item_news_ad that hosts the ad view; it is the only view the
     * holder looks up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup container;

        ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.fl_container);
        }
    }
}
