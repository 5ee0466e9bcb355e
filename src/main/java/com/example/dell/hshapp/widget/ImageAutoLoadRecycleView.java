/*
 * A RecyclerView that pauses Glide image requests while the list is moving and resumes them once
 * it settles, so images load after scrolling stops. Every constructor reaches init(), which adds
 * one scroll listener built with the view's context.
 */
package com.example.dell.hshapp.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.example.dell.hshapp.base.glide.GlideApp;

public class ImageAutoLoadRecycleView extends RecyclerView {

    public ImageAutoLoadRecycleView(Context context) {
        this(context, null);
    }

    public ImageAutoLoadRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAutoLoadRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.addOnScrollListener(new ImageAutoLoadScrollListener(getContext()));
    }

    private static class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {

        private final Context context;

        public ImageAutoLoadScrollListener(Context context) {
            this.context = context;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any non-idle state, dragging or settling, pauses requests; only SCROLL_STATE_IDLE
            // resumes them. Exceptions from Glide are printed and swallowed, so a scroll event
            // cannot crash the list.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                try {
                    GlideApp.with(context).pauseRequests();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    GlideApp.with(context).resumeRequests();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
