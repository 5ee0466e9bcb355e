// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves. The pull to
// refresh is the support library's SwipeRefreshLayout; load more fires when the content (its first
// RecyclerView, if any) is pulled up or scrolled to its end, once until finishLoadMore. Use it in a
// layout by its full class name with the content as its only child.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final int touchSlop;
    // qualified: the simple name means SwipeRefreshLayout's own nested listener in here
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing, loading, autoRefreshPending;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // a pull-down released past the trigger point
        super.setOnRefreshListener(() -> {
            if (loading || refreshListener == null) setRefreshing(false);
            else startRefresh();
        });
        setOnChildScrollUpCallback((parent, child) -> scrollable().canScrollVertically(-1));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View view = scrollable();
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop
                && !scrollable().canScrollVertically(1)) {
            loadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        if (autoRefreshPending) post(this::runAutoRefresh);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
        setOnRefreshListener(listener);
    }

    /** Starts a refresh later, with the listener set by then (callers set it after this call). */
    public boolean autoRefresh() {
        autoRefreshPending = true;
        post(this::runAutoRefresh);
        return true;
    }

    public void finishRefresh(int delayed) {
        if (refreshing) postDelayed(() -> {
            refreshing = false;
            setRefreshing(false);
        }, delayed);
    }

    public void finishLoadMore(int delayed) {
        if (loading) postDelayed(() -> loading = false, delayed);
    }

    private void runAutoRefresh() {
        // setOnRefreshListener runs it; a view taken off the window (its page destroyed) starts no refresh
        if (!autoRefreshPending || refreshListener == null || !isAttachedToWindow()) return;
        autoRefreshPending = false;
        if (isEnabled() && !refreshing && !loading) startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        setRefreshing(true);
        refreshListener.onRefresh(this);
    }

    private void loadMore() {
        if (!enableLoadMore || loading || refreshing || loadMoreListener == null) return;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    /** The content's first RecyclerView, else the content (the last child; the first is the spinner). */
    private View scrollable() {
        View content = getChildAt(getChildCount() - 1);
        View list = findRecyclerView(content);
        return list != null ? list : content;
    }

    private static View findRecyclerView(View view) {
        if (view instanceof RecyclerView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRecyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
