/*
 * A linear RecyclerView layout manager whose smooth scroll to a position uses its own
 * LinearSmoothScroller. Scroll time is worked out as if the distance were at most 3000, so long
 * jumps do not take longer and longer.
 */
package com.example.dell.hshapp.mvp.LayoutManager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * <pre>
 * describe: RecyclerView线性布局滑动时速度过快
 * </pre>
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {


    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }


    public FastScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A new scroller is built on each call and holds this manager, so direction lookups go
        // back through it.
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Asking the outer manager gives the direction toward targetPosition, which takes
                // this layout's orientation and reverseLayout setting into account.
                return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Speed per pixel stays as the base class computes it from the display density.
                return super.calculateSpeedPerPixel(displayMetrics);
            }


            /**
             * 将用于计算滚动时长的距离限制在3000以内，避免长距离滚动耗时过长
             */
            @Override
            protected int calculateTimeForScrolling(int dx) {
                // For dx of 8000 the time is computed as for 3000, while dx of 1200 passes through
                // unchanged.
                return super.calculateTimeForScrolling(dx > 3000 ? 3000 : dx);

            }
        };
        // The target must be set before startSmoothScroll, so the scroller knows where to stop.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
