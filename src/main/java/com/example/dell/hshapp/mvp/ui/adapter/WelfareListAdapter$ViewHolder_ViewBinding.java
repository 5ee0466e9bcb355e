/*
 * Fills the five view fields of a WelfareListAdapter row holder from its row view when
 * constructed, and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which requires the id to be present with the expected view class and names the field in its
 * error otherwise. unbind may run once; afterwards the holder's fields are null.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class WelfareListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WelfareListAdapter.ViewHolder target;

    @UiThread
    public WelfareListAdapter$ViewHolder_ViewBinding(WelfareListAdapter.ViewHolder target, View source) {
        // The holder is remembered so unbind can null out the same fields it fills below.
        this.target = target;

        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvTaskGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_task_gold_num, "field 'tvTaskGoldNum'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvTaskDes = Utils.findRequiredViewAsType(source, R.id.tv_task_des, "field 'tvTaskDes'", TextView.class);
        target.tvTaskButton = Utils.findRequiredViewAsType(source, R.id.tv_task_button, "field 'tvTaskButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareListAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        target.tvTaskName = null;
        target.tvTaskGoldNum = null;
        target.llTop = null;
        target.tvTaskDes = null;
        target.tvTaskButton = null;
    }
}
