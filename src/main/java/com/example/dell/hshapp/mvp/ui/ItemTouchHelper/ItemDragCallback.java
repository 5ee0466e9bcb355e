/*
 * Connects an ItemTouchHelper to ChannelAdapter. Each drag step is forwarded to onItemMove, which
 * reorders the adapter's list and notifies the grid.
 */
package com.example.dell.hshapp.mvp.ui.ItemTouchHelper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.example.dell.hshapp.mvp.ui.adapter.ChannelAdapter;

/**
 * Long-press drag in all four directions of the channel grid; no swipe.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {
    private final ChannelAdapter mAdapter;

    public ItemDragCallback(ChannelAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions are allowed because items sit in a grid. The swipe flags are 0, so
        // the empty onSwiped has nothing to handle.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so the drag continues from the
        // target position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
