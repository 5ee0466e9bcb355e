/*
 * Lists welfare tasks with name, description, gold amount and an action button whose label and
 * colours depend on the task's button type string. Each adapter carries a Type fixed at
 * construction. That Type is passed back to the click listener with the row position, so one
 * listener can serve both task lists. setData swaps in a new task list and refreshes all rows, and
 * changeBtnStatue is the one place that sets the button's background and text colour.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.mvp.model.api.response.WelfareBean;

import java.util.List;

public class WelfareListAdapter extends RecyclerView.Adapter<WelfareListAdapter.ViewHolder> {
    private Context context;
    private List<WelfareBean.TaskBean> taskBeanList;
    private OnClickListener onClickListener;
    /**
     * Reported with every button click so the listener can tell which task list the row belongs
     * to.
     */
    private Type type;

    public WelfareListAdapter(Context context, List<WelfareBean.TaskBean> taskBeanList, Type type) {
        this.context = context;
        this.taskBeanList = taskBeanList;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WelfareBean.TaskBean taskBean = taskBeanList.get(position);
        holder.tvTaskName.setText(taskBean.getRule_name());
        holder.tvTaskDes.setText(taskBean.getDesc());
        // The gold amount is shown as its plain decimal string, for example 20 becomes "20".
        holder.tvTaskGoldNum.setText(String.valueOf(taskBean.getGold_num()));
        // Reset to visible first because a recycled row may have been hidden by the default branch
        // for an earlier task.
        holder.tvTaskButton.setVisibility(View.VISIBLE);
        // Types "1", "2", "3" and "5" all show 去完成 in the active style, "6" shows 已完成 in the done
        // style, and any other value, such as "4", hides the button. The type must not be null,
        // since switching on a null String throws NullPointerException.
        switch (taskBean.getButton_type()) {
            case "1":
                holder.tvTaskButton.setText("去完成");
                changeBtnStatue(holder, false);
                break;
            case "2":
                holder.tvTaskButton.setText("去完成");
                changeBtnStatue(holder, false);
                break;
            case "3":
                holder.tvTaskButton.setText("去完成");
                changeBtnStatue(holder, false);
                break;
            case "5":
                holder.tvTaskButton.setText("去完成");
                changeBtnStatue(holder, false);
                break;

            case "6":
                holder.tvTaskButton.setText("已完成");
                changeBtnStatue(holder, true);
                break;

            default:
                holder.tvTaskButton.setVisibility(View.GONE);
                break;
        }

        // The handler is attached even when the button is hidden, and it captures the position as
        // it was at bind time.
        if (onClickListener != null) {
            holder.tvTaskButton.setOnClickListener(v -> onClickListener.onButtonClick(position, type));
        }

    }

    /**
     * done selects the gray background with gray text; otherwise the red rounded background with
     * white text.
     */
    private void changeBtnStatue(@NonNull ViewHolder holder, boolean done) {
        if (done) {
            holder.tvTaskButton.setBackgroundResource(R.drawable.shape_gray_bg);
            holder.tvTaskButton.setTextColor(ContextCompat.getColor(context, R.color.gray));
        } else {
            holder.tvTaskButton.setBackgroundResource(R.drawable.shape_red_bg_corners_4);
            holder.tvTaskButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return taskBeanList == null ? 0 : taskBeanList.size();
    }

    public void setData(List<WelfareBean.TaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onButtonClick(int position, Type type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_gold_num)
        TextView tvTaskGoldNum;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_task_des)
        TextView tvTaskDes;
        @BindView(R.id.tv_task_button)
        TextView tvTaskButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 福利页面枚举类
     */
    public enum Type {
        /**
         * Distinguishes the two task lists this adapter can show.
         */
        NEW_BIE_TASK, DAILY_TASK
    }
}
