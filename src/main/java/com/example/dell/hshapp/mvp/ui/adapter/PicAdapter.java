/*
 * Shows one thumbnail per image path plus an add tile in the last slot. Taps go to a single
 * listener, which the caller must set before the first tap. Because the list is shared with the
 * caller, the caller changes it and then notifies this adapter. The holder's position is read at
 * tap time, so the indices reported to the listener follow the list's current state.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.base.glide.GlideApp;

import java.util.ArrayList;

/**
 * 反馈图片: one thumbnail per path of the given list (shared with the caller, which changes it)
 * and an add tile after them. Tile tap → onClick(size, ADD), thumbnail tap → onClick(index,
 * EXAMINE), delete icon → onDelClick(index).
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicHolder> {

    private final Context context;
    private final ArrayList<String> picList;
    /**
     * This field is only set through setOnItemClickListener.
     */
    private OnItemClickListener onItemClickListener;

    public PicAdapter(Context context, ArrayList<String> picList) {
        this.context = context;
        this.picList = picList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, int position) {
        // The slot at index size is the add tile. For example, 3 paths give thumbnails at 0 to 2
        // and the tile at 3.
        if (position == picList.size()) {
            // The icon is centred at its own size, while thumbnails are cropped to fill the view.
            holder.ivPic.setScaleType(ImageView.ScaleType.CENTER);
            // Clearing cancels any Glide load still pending on a recycled holder, so a late
            // thumbnail cannot replace the add icon.
            GlideApp.with(context).clear(holder.ivPic);
            holder.ivPic.setImageResource(android.R.drawable.ic_input_add);
            holder.ivPicDel.setVisibility(View.GONE);
            // At tap time the holder's position equals the list's current size.
            holder.ivPic.setOnClickListener(v -> onItemClickListener.onClick(holder.getAdapterPosition(), Action.ADD));
        } else {
            holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(context).load(picList.get(position)).into(holder.ivPic);
            // Only thumbnails show a delete icon; the tile hides it.
            holder.ivPicDel.setVisibility(View.VISIBLE);
            // The position is read when the tap happens, so after a deletion the remaining items
            // report their shifted indices.
            holder.ivPic.setOnClickListener(v -> onItemClickListener.onClick(holder.getAdapterPosition(), Action.EXAMINE));
            holder.ivPicDel.setOnClickListener(v -> onItemClickListener.onDelClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // There is always one more slot than paths, so an empty list shows only the add tile.
        return picList.size() + 1;
    }

    public enum Action {
        ADD, EXAMINE
    }

    public interface OnItemClickListener {
        void onClick(int position, Action action);

        void onDelClick(int position);
    }

    /**
     * Holds the image view and its delete icon from item_pic. Both are looked up once per holder
     * and reused on each bind.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivPicDel;

        PicHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            ivPicDel = view.findViewById(R.id.iv_pic_del);
        }
    }
}
