/*
 * Assigns the image and text views of a WithdrawDepositAdapter row holder from the row view when
 * constructed, and nulls them on unbind. Both lookups require the id to exist with the expected
 * view class, and unbind may be called only once.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class WithdrawDepositAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithdrawDepositAdapter.ViewHolder target;

    @UiThread
    public WithdrawDepositAdapter$ViewHolder_ViewBinding(WithdrawDepositAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_deposit, "field 'ivWithdrawDeposit'", ImageView.class);
        target.tvWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawDepositAdapter.ViewHolder target = this.target;
        // Guards against a repeated unbind; because the target is cleared right after, a second
        // call always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWithdrawDeposit = null;
        target.tvWithdrawDeposit = null;
    }
}
