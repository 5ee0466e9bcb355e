/*
 * Binds a list of news categories to a grid of text cells. ItemDragCallback calls onItemMove while
 * an item is dragged, and a tap toggles the is_show flag of the tapped item. Both changes write
 * straight into the list the caller passed in. The caller therefore reads the new order and flags
 * from that same list, with no copy to sync.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.mvp.model.dao.NewsCategoryBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 频道编辑 grid. Works on the given list in place: a drag reorders it, a tap flips is_show between
 * 1 (shown) and 0 (hidden).
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {
    private final Context context;
    /**
     * This is the same list object the caller passed in; it is never copied here.
     */
    private final ArrayList<NewsCategoryBean> newsCategoryBeanList;

    public ChannelAdapter(Context context, ArrayList<NewsCategoryBean> newsCategoryBeanList) {
        this.context = context;
        this.newsCategoryBeanList = newsCategoryBeanList;
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
        NewsCategoryBean bean = newsCategoryBeanList.get(position);
        holder.tvChannel.setText(bean.getCatname());
        // Shown categories are drawn in black and hidden ones in gray, and the tap listener
        // refreshes the colour through notifyItemChanged.
        holder.tvChannel.setTextColor(ContextCompat.getColor(context, isShow(bean) ? R.color.text_black : R.color.text_gray));
        holder.itemView.setOnClickListener(v -> {
            // The listener reads the holder's current position instead of the bound position,
            // because drags move items after binding. NO_POSITION, which occurs during layout
            // changes, is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            NewsCategoryBean item = newsCategoryBeanList.get(pos);
            item.setIs_show(isShow(item) ? 0 : 1);
            notifyItemChanged(pos);
        });
    }

    private boolean isShow(NewsCategoryBean bean) {
        // A null is_show counts as shown, so the first tap on such a category sets it to 0.
        return bean.getIs_show() == null || bean.getIs_show() == 1;
    }

    @Override
    public int getItemCount() {
        // With a null list the grid shows no items.
        return newsCategoryBeanList == null ? 0 : newsCategoryBeanList.size();
    }

    /**
     * Called by ItemDragCallback while an item is dragged from one position to another.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // The item moves one step at a time through adjacent swaps, which works like removing it
        // and inserting it at the target. For example, moving from 1 to 4 swaps (1,2), (2,3) and
        // (3,4): the dragged item ends at 4, and the items that were at 2 to 4 shift to 1 to 3.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(newsCategoryBeanList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(newsCategoryBeanList, i, i - 1);
            }
        }
        // One notifyItemMoved matches that remove-and-insert shape, so the grid animates it
        // without rebinding the other cells.
        notifyItemMoved(fromPosition, toPosition);
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        TextView tvChannel;

        ChannelHolder(View view) {
            super(view);
            tvChannel = view.findViewById(R.id.tv_channel);
        }
    }
}
