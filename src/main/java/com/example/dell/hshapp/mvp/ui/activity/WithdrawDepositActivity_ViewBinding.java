/*
 * Binds nine views of the withdrawal layout into WithdrawDepositActivity's fields: the title bar
 * parts, the two input fields, the amount grid, the submit button and the balance text. unbind
 * nulls the same nine. The binding holds the activity until unbind, which clears that reference
 * first so that only the first call succeeds.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target, View source) {
    this.target = target;

    // Every lookup is required: an absent id, or a view that is not of the named class, throws
    // with the field named in the message rather than leaving the field null.
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'etAlipay'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.rvWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_deposit, "field 'rvWithdrawDeposit'", RecyclerView.class);
    target.btnWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.btn_withdraw_deposit, "field 'btnWithdrawDeposit'", Button.class);
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so code that touches them later would
    // fail.
    target.ibLeftButton = null;
    target.tvTitle = null;
    target.ibRightButton = null;
    target.rlTitle = null;
    target.etAlipay = null;
    target.etRealName = null;
    target.rvWithdrawDeposit = null;
    target.btnWithdrawDeposit = null;
    target.tvMyMoney = null;
  }
}
