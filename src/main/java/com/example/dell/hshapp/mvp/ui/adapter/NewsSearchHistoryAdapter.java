/*
 * Shows saved news searches in a list followed by one footer row, and reports taps to a single
 * listener with the tapped position and whether an entry or the footer was hit. getItemCount adds
 * the footer only when at least one entry exists, and getItemViewType marks the position equal to
 * the list size as the footer. Holder creation and binding both branch on that view type. setData
 * replaces the list and refreshes everything; a listener set later only applies to rows bound
 * after it.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.mvp.model.dao.SearchNewsBean;

import java.util.List;

/**
 * 首页新闻搜索历史Adapter
 *
 */

public class NewsSearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<SearchNewsBean> searchNewsBeanList;
    /**
     * View-type codes; FOOT_TYPE only needs to differ from NORMAL_TYPE.
     */
    private final int NORMAL_TYPE = 0;
    private final int FOOT_TYPE = 1111;

    public void setData(List<SearchNewsBean> searchNewsBeanList) {
        this.searchNewsBeanList = searchNewsBeanList;
        notifyDataSetChanged();
    }

    public NewsSearchHistoryAdapter(Context context, List<SearchNewsBean> searchNewsBeanList) {
        this.searchNewsBeanList = searchNewsBeanList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With three entries, positions 0 to 2 are entries and position 3 is the footer; a null or
        // empty list never reaches here with a footer because getItemCount is then zero.
        if (searchNewsBeanList != null && searchNewsBeanList.size() > 0 && position == searchNewsBeanList.size())
            return FOOT_TYPE;
        return NORMAL_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOT_TYPE)
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.item_news_search_foot, parent, false));
        else
            return new SearchHistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_news_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row has no text to fill, so only entry rows read from the list.
        if (getItemViewType(position) == NORMAL_TYPE) {
            SearchHistoryHolder searchHistoryHolder = (SearchHistoryHolder) holder;
            searchHistoryHolder.tvSearchHistory.setText(searchNewsBeanList.get(position).getSearch());
        }
        // Without a listener no click handler is attached, and rows bound earlier keep whatever
        // handler they already had.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                Type type = Type.NORMAL;
                // Same footer test as getItemViewType: with three entries a tap at position 3 is
                // reported as DELETE_ALL and any other position as NORMAL.
                if (searchNewsBeanList != null && position == searchNewsBeanList.size())
                    type = Type.DELETE_ALL;
                mOnItemClickListener.onClick(position, type);
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, five entries give six rows; zero entries or a null list give none.
        return (searchNewsBeanList == null || searchNewsBeanList.size() == 0) ? 0 : searchNewsBeanList.size() + 1;
    }

    public static class SearchHistoryHolder extends RecyclerView.ViewHolder {
        TextView tvSearchHistory;

        public SearchHistoryHolder(View view) {
            super(view);
            tvSearchHistory = view.findViewById(R.id.tv_search_history);
        }
    }

    /**
     * The footer layout needs no view lookups; the whole row serves as the tap target.
     */
    static class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(View view) {
            super(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, Type type);
    }

    /**
     * Tells the click listener whether the footer or a search entry was tapped.
     */
    public enum Type {
        DELETE_ALL, NORMAL
    }
}
