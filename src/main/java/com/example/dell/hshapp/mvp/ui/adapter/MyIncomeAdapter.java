/*
 * Shows income entries in one row layout, reading the list as GoldBean or MoneyBean items
 * according to a flag that setData sets together with the list. onBindViewHolder casts every item
 * by that flag, so the list and the flag must agree. A row click reports the row's position to the
 * optional listener.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.mvp.model.api.response.GoldBean;
import com.example.dell.hshapp.mvp.model.api.response.MoneyBean;

import java.util.List;

public class MyIncomeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List dataBeanList;
    /**
     * Starts false, so a list passed only through the constructor is read as MoneyBean items until
     * setData says otherwise.
     */
    private boolean isGold;

    public MyIncomeAdapter(Context context, List dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_income,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(isGold){
            GoldBean goldBean= (GoldBean) dataBeanList.get(position);

            ViewHolder viewHolder= (ViewHolder) holder;
            viewHolder.tvDes.setText(goldBean.getDesc());
            // Gold rows append a fixed unit suffix to the count, while money rows show the number
            // alone.
            viewHolder.tvMoneyGold.setText(goldBean.getGold_num()+"金币");
            viewHolder.tvTime.setText(String.valueOf(goldBean.getAdd_time()));
        }else {
            MoneyBean moneyBean= (MoneyBean) dataBeanList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvDes.setText(moneyBean.getCost_desc());
            viewHolder.tvMoneyGold.setText(String.valueOf(moneyBean.getMoney_num()));
            viewHolder.tvTime.setText(String.valueOf(moneyBean.getAdd_time()));
        }
        // Only rows bound after a listener is set get a click handler; setting the listener later
        // takes effect as rows are rebound.
        if (onClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                onClickListener.onClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0:dataBeanList.size();
    }

    /**
     * Replaces both the list and the flag together and then redraws every row, since each bound
     * row may now need the other item type.
     */
    public void setData(List dataBeanList, boolean isGold) {
        this.isGold=isGold;
        this.dataBeanList=dataBeanList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvDes;
        private final TextView tvMoneyGold;
        private final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDes=itemView.findViewById(R.id.tv_des);
            tvMoneyGold=itemView.findViewById(R.id.tv_money_gold);
            tvTime=itemView.findViewById(R.id.tv_time);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(int position);
    }
}
