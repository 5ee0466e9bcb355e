/*
 * Renders a mixed feed in which each list element is either a NewsBean or a native express ad
 * view. getItemViewType picks one of four row types from the element's class and a news item's
 * picture count. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts both
 * the element and the holder by that same type, so the list may hold only news beans and ad views.
 * News rows gray their title once clicked and show a pinned label in place of the time; ad rows
 * host the ad view itself.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.base.glide.GlideApp;
import com.example.dell.hshapp.base.glide.Transform.GlideRoundTransform;
import com.example.dell.hshapp.mvp.model.api.response.NewsBean;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {
    /**
     * These values are what getItemViewType returns and what onCreateViewHolder matches.
     */
    public static final int NEWS_TYPE_NO_PIC = 1;
    public static final int NEWS_TYPE_ONE_PIC = 2;
    public static final int NEWS_TYPE_THREE_PIC = 3;
    /**
     * Returned for every element that is not a NewsBean, so anything else placed in the list is
     * bound as an ad view and fails that cast.
     */
    public static final int ADS_TYPE = 4;

    /**
     * Left untyped because it mixes NewsBean and ad view elements. getItemCount tolerates null,
     * but addData needs a non-null list.
     */
    private List dataList;
    private Context context;

    public NewsAdapter(List dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the NEWS_TYPE_* constants, including ADS_TYPE, falls through to the ad
        // holder.
        if (viewType == NEWS_TYPE_NO_PIC) {//无图
            return new NoPicNewsHolder(LayoutInflater.from(context).inflate(R.layout.item_news_no_pic, parent, false));
        } else if (viewType == NEWS_TYPE_ONE_PIC) {//一张图
            return new OnePicNewsHolder(LayoutInflater.from(context).inflate(R.layout.item_news_one_pic, parent, false));
        } else if (viewType == NEWS_TYPE_THREE_PIC) {//三张图
            return new ThreePicNewsHolder(LayoutInflater.from(context).inflate(R.layout.item_news_three_pic, parent, false));
        }

        return new AdsNewsHolder(LayoutInflater.from(context).inflate(R.layout.item_news_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on getItemViewType rather than on the holder's class depends on the holder
        // having been created for this position's type, which RecyclerView ensures by matching
        // holders to view types.
        switch (getItemViewType(position)) {
            case NEWS_TYPE_NO_PIC:
                NewsBean newsBean = (NewsBean) dataList.get(position);
                // A zero is_click keeps the title black and any other value grays it. Both
                // branches set a color, because a recycled holder keeps whatever color its
                // previous item left.
                if (newsBean.getIs_click() == 0) {
                    ((NoPicNewsHolder) holder).tvNewsTitle.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                } else {
                    ((NoPicNewsHolder) holder).tvNewsTitle.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                }
                // A nonzero is_top shows the pinned label and hides the time, and zero does the
                // reverse. Both visibilities are set every time, so a recycled row never shows
                // both or neither.
                if (newsBean.getIs_top() != 0) {
                    ((NoPicNewsHolder) holder).tvStick.setVisibility(View.VISIBLE);
                    ((NoPicNewsHolder) holder).tvNewsTime.setVisibility(View.GONE);
                } else {
                    ((NoPicNewsHolder) holder).tvStick.setVisibility(View.GONE);
                    ((NoPicNewsHolder) holder).tvNewsTime.setVisibility(View.VISIBLE);
                }
                ((NoPicNewsHolder) holder).tvNewsTitle.setText(newsBean.getTitle());
                ((NoPicNewsHolder) holder).tvNewsFrom.setText(newsBean.getFrom());
                ((NoPicNewsHolder) holder).tvNewsTime.setText(newsBean.getShow_time());

                break;
            case NEWS_TYPE_ONE_PIC:
                NewsBean newsBean1 = (NewsBean) dataList.get(position);
                if (newsBean1.getIs_click() == 0) {
                    ((OnePicNewsHolder) holder).tvNewsTitle.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                } else {
                    ((OnePicNewsHolder) holder).tvNewsTitle.setTextColor(ContextCompat.getColor(context, R.color.text_gray));

                }
                if (newsBean1.getIs_top() != 0) {
                    ((OnePicNewsHolder) holder).tvStick.setVisibility(View.VISIBLE);
                    ((OnePicNewsHolder) holder).tvNewsTime.setVisibility(View.GONE);
                } else {
                    ((OnePicNewsHolder) holder).tvStick.setVisibility(View.GONE);
                    ((OnePicNewsHolder) holder).tvNewsTime.setVisibility(View.VISIBLE);
                }
                ((OnePicNewsHolder) holder).tvNewsTitle.setText(newsBean1.getTitle());
                ((OnePicNewsHolder) holder).tvNewsFrom.setText(newsBean1.getFrom());
                ((OnePicNewsHolder) holder).tvNewsTime.setText(newsBean1.getShow_time());


                // The single cover loads through Glide with the app-wide request options and a
                // rounding of 3 passed to GlideRoundTransform. Loading into the view replaces any
                // request a recycled holder still had pending for it.
                GlideApp.with(context)
                        .load(newsBean1.getImg_1())
                        .apply(App.getAppComponent().getRequestOptions())
                        .transform(new GlideRoundTransform(3))
                        .into(((OnePicNewsHolder) holder).ivNewsPic);
                break;
            case NEWS_TYPE_THREE_PIC:
                NewsBean newsBean2 = (NewsBean) dataList.get(position);
                if (newsBean2.getIs_click() == 0) {
                    ((ThreePicNewsHolder) holder).tvNewsTitle.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                } else {
                    ((ThreePicNewsHolder) holder).tvNewsTitle.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                }
                if (newsBean2.getIs_top() != 0) {
                    ((ThreePicNewsHolder) holder).tvStick.setVisibility(View.VISIBLE);
                    ((ThreePicNewsHolder) holder).tvNewsTime.setVisibility(View.GONE);
                } else {
                    ((ThreePicNewsHolder) holder).tvStick.setVisibility(View.GONE);
                    ((ThreePicNewsHolder) holder).tvNewsTime.setVisibility(View.VISIBLE);
                }
                ((ThreePicNewsHolder) holder).tvNewsTitle.setText(newsBean2.getTitle());
                ((ThreePicNewsHolder) holder).tvNewsFrom.setText(newsBean2.getFrom());
                ((ThreePicNewsHolder) holder).tvNewsTime.setText(newsBean2.getShow_time());

                //三张封面图
                GlideApp.with(context)
                        .load(newsBean2.getImg_1())
                        .apply(App.getAppComponent().getRequestOptions())
                        .transform(new GlideRoundTransform(3))
                        .into(((ThreePicNewsHolder) holder).ivNewsPicOne);
                // Each image slot loads its own field, img_1 to img_3, into the matching view with
                // identical options.
                GlideApp.with(context)
                        .load(newsBean2.getImg_2())
                        .apply(App.getAppComponent().getRequestOptions())
                        .transform(new GlideRoundTransform(3))
                        .into(((ThreePicNewsHolder) holder).ivNewsPicTwo);
                GlideApp.with(context)
                        .load(newsBean2.getImg_3())
                        .apply(App.getAppComponent().getRequestOptions())
                        .transform(new GlideRoundTransform(3))
                        .into(((ThreePicNewsHolder) holder).ivNewsPicThree);
                break;
            case ADS_TYPE:
                // The list holds the ad view instance itself, so the same view may still be
                // attached to another row's container.
                NativeExpressADView adView = (NativeExpressADView) dataList.get(position);
                // Clears whatever ad a recycled container held before this one is added.
                if (((AdsNewsHolder) holder).flContainer.getChildCount() > 0) {
                    ((AdsNewsHolder) holder).flContainer.removeAllViews();
                }
                // A view can have only one parent, and adding it while it is still attached
                // elsewhere throws IllegalStateException, so it is detached first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                ((AdsNewsHolder) holder).flContainer.addView(adView);
                adView.render();
                break;
        }
        // The callback gets the row's position and its view type, for example 2 for a one-picture
        // story, so the caller can tell news rows from ad rows.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, getItemViewType(position));
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every element that is not a NewsBean is treated as an ad. For news, img_num_type 2 gives
        // ONE_PIC and 3 gives THREE_PIC; any other value, such as 0 or 1, gives NO_PIC, so a story
        // with an unexpected count still renders as text.
        if (dataList.get(position) instanceof NewsBean) {
            NewsBean newsBean = (NewsBean) dataList.get(position);
            if (newsBean.getImg_num_type() == 2) {
                return NEWS_TYPE_ONE_PIC;
            } else if (newsBean.getImg_num_type() == 3) {
                return NEWS_TYPE_THREE_PIC;
            } else {
                return NEWS_TYPE_NO_PIC;
            }
        }
        return ADS_TYPE;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Holder for the three-picture layout. ButterKnife.bind fills its fields through
     * NewsAdapter$ThreePicNewsHolder_ViewBinding, which assigns them directly, so they must not
     * become private.
     */
    public static class ThreePicNewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.iv_news_pic_one)
        ImageView ivNewsPicOne;
        @BindView(R.id.iv_news_pic_two)
        ImageView ivNewsPicTwo;
        @BindView(R.id.iv_news_pic_three)
        ImageView ivNewsPicThree;
        @BindView(R.id.ll_news_pic)
        LinearLayout llNewsPic;
        @BindView(R.id.tv_news_from)
        TextView tvNewsFrom;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.tv_stick)
        TextView tvStick;

        public ThreePicNewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One-picture holder, filled by ButterKnife from item_news_one_pic through its ViewBinding
     * class.
     */
    public static class OnePicNewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_news_pic)
        ImageView ivNewsPic;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_from)
        TextView tvNewsFrom;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.tv_stick)
        TextView tvStick;

        public OnePicNewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Text-only holder. The same four text ids appear in every news layout, so each news branch
     * sets the same title, source, time and pinned fields.
     */
    public static class NoPicNewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_from)
        TextView tvNewsFrom;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.tv_stick)
        TextView tvStick;

        public NoPicNewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Ad holder whose only view is flContainer; onBindViewHolder swaps ad views in and out of it.
     */
    public static class AdsNewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_container)
        FrameLayout flContainer;

        public AdsNewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list object itself, so later addData calls append to that object, and
     * then redraws all rows.
     */
    public void setData(List dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place and redraws every row. The list must be non-null and support addAll, so an
     * unmodifiable list passed to setData makes this throw.
     */
    public void addData(List newData) {
        dataList.addAll(newData);
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row's position and one of the four type constants.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int type);
    }
}
