/*
 * Binds the fifteen views of MyIncomeActivity to its @BindView fields and clears them again. The
 * constructor finds each view by id under the root and casts it to the field's type. unbind nulls
 * every field and the held activity, and may run only once.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // With no root given, the whole decor view of the window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
    this.target = target;

    // The ids and types here must match the @BindView annotations and the activity's layout; any
    // missing or mistyped view throws while binding.
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvRatioGold = Utils.findRequiredViewAsType(source, R.id.tv_ratio_gold, "field 'tvRatioGold'", TextView.class);
    target.tvRatioMoney = Utils.findRequiredViewAsType(source, R.id.tv_ratio_money, "field 'tvRatioMoney'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.btnExtractMoney = Utils.findRequiredViewAsType(source, R.id.btn_extract_money, "field 'btnExtractMoney'", Button.class);
    // TabLayout, RecyclerView and SmartRefreshLayout are checked as those exact classes or their
    // subclasses, so the layout must use them under these ids.
    target.tlIncome = Utils.findRequiredViewAsType(source, R.id.tl_income, "field 'tlIncome'", TabLayout.class);
    target.rvGoldBalance = Utils.findRequiredViewAsType(source, R.id.rv_gold_balance, "field 'rvGoldBalance'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.btnShareIncome = Utils.findRequiredViewAsType(source, R.id.btn_share_income, "field 'btnShareIncome'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeActivity target = this.target;
    // A repeat unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fifteen fields the constructor set, in the same order.
    target.ibLeftButton = null;
    target.tvTitle = null;
    target.ibRightButton = null;
    target.rlTitle = null;
    target.tvRatioGold = null;
    target.tvRatioMoney = null;
    target.tvGold = null;
    target.tvGoldNum = null;
    target.tvBalance = null;
    target.btnExtractMoney = null;
    target.tlIncome = null;
    target.rvGoldBalance = null;
    target.ivEmpty = null;
    target.slRefresh = null;
    target.btnShareIncome = null;
  }
}
