/*
 * Shows selectable money amounts as rows, marking the selected one with a visible image and a red
 * outline, and reports row taps to a listener by position. Selection lives in each
 * RechargeAmountBean's is_selete flag rather than in the adapter. To show a new selection, the
 * caller updates those flags and calls setData. setData replaces the list and rebinds every row.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.mvp.model.api.response.RechargeAmountBean;

import java.util.List;

public class WithdrawDepositAdapter extends RecyclerView.Adapter<WithdrawDepositAdapter.ViewHolder> {
    private Context context;
    private List<RechargeAmountBean> withdrawDepositList;
    private OnItemClickListener onItemClickListener;

    public WithdrawDepositAdapter(Context context, List<RechargeAmountBean> withdrawDepositList) {
        this.context = context;
        this.withdrawDepositList = withdrawDepositList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdraw_deposit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeAmountBean rechargeAmountBean = withdrawDepositList.get(position);
        // Only a flag of exactly 1 counts as selected; any other value, including 0, hides the
        // image and draws the gray outline.
        if (rechargeAmountBean.getIs_selete() == 1) {
            holder.ivWithdrawDeposit.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.shape_red_stroke_bg);
        } else {
            holder.ivWithdrawDeposit.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.shape_gray_stroke_bg);
        }
        // For a money value of 50 the row reads 50元; the value is concatenated as returned, so its
        // formatting comes from getMoney.
        holder.tvWithdrawDeposit.setText(rechargeAmountBean.getMoney() + "元");
        if (onItemClickListener != null) {
            // The position is fixed at bind time, so the listener receives the index the row had
            // when it was last bound.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return withdrawDepositList == null ? 0 : withdrawDepositList.size();
    }

    public void setData(List<RechargeAmountBean> withdrawDepositList) {
        this.withdrawDepositList = withdrawDepositList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Fields are package-private so the binding class can assign them during ButterKnife.bind.
     */
    public static class ViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_withdraw_deposit)
        ImageView ivWithdrawDeposit;
        @BindView(R.id.tv_withdraw_deposit)
        TextView tvWithdrawDeposit;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
