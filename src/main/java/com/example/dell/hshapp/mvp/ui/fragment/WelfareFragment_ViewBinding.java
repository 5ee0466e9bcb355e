/*
 * Connects WelfareFragment's view fields to the views under a root view, and later releases them.
 * The constructor looks up twenty-five ids with findRequiredViewAsType and writes each result into
 * the matching field. unbind nulls the same twenty-five fields. WelfareFragment methods such as
 * initData and postWelfareIndexSucceed read these fields, so they hold views only between
 * construction and unbind. One binding serves one fragment and unbinds once.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which marks the binding as
   * spent.
   */
  private WelfareFragment target;

  /**
   * The source must contain all twenty-five ids, each with the view class named beside it. The
   * first missing or mismatched id throws with a message naming the field, and any fields assigned
   * before it stay set.
   */
  @UiThread
  public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
    this.target = target;

    // The first seven lookups use the same title-bar ids as the ServiceFragment binding.
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvExtractMoney = Utils.findRequiredViewAsType(source, R.id.tv_extract_money, "field 'tvExtractMoney'", TextView.class);
    target.tvWelfareNewBieTask = Utils.findRequiredViewAsType(source, R.id.tv_welfare_new_bie_task, "field 'tvWelfareNewBieTask'", TextView.class);
    target.rvWelfareNewBieTask = Utils.findRequiredViewAsType(source, R.id.rv_welfare_new_bie_task, "field 'rvWelfareNewBieTask'", RecyclerView.class);
    target.llWelfareNewBieTask = Utils.findRequiredViewAsType(source, R.id.ll_welfare_new_bie_task, "field 'llWelfareNewBieTask'", LinearLayout.class);
    target.tvDailyTask = Utils.findRequiredViewAsType(source, R.id.tv_daily_task, "field 'tvDailyTask'", TextView.class);
    target.rvDailyTask = Utils.findRequiredViewAsType(source, R.id.rv_daily_task, "field 'rvDailyTask'", RecyclerView.class);
    target.llDailyTask = Utils.findRequiredViewAsType(source, R.id.ll_daily_task, "field 'llDailyTask'", LinearLayout.class);
    // etTelePhone is bound as an EditText. The top-up click reads its trimmed text, and
    // onResumeLazy clears its focus.
    target.etTelePhone = Utils.findRequiredViewAsType(source, R.id.et_tele_phone, "field 'etTelePhone'", EditText.class);
    target.rvTelePhone = Utils.findRequiredViewAsType(source, R.id.rv_tele_phone, "field 'rvTelePhone'", RecyclerView.class);
    target.tvTelePhone = Utils.findRequiredViewAsType(source, R.id.tv_tele_phone, "field 'tvTelePhone'", TextView.class);
    target.btnTelePhone = Utils.findRequiredViewAsType(source, R.id.btn_tele_phone, "field 'btnTelePhone'", Button.class);
    target.llTelePhone = Utils.findRequiredViewAsType(source, R.id.ll_tele_phone, "field 'llTelePhone'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field of the fragment is null, so none of them may be used
    // until a new binding is made.
    target.ibLeftButton = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ibRightButton = null;
    target.tvRightButton = null;
    target.ivLine = null;
    target.rlTitle = null;
    target.ivShare = null;
    target.tvGold = null;
    target.tvGoldNum = null;
    target.tvChange = null;
    target.tvBalance = null;
    target.tvExtractMoney = null;
    target.tvWelfareNewBieTask = null;
    target.rvWelfareNewBieTask = null;
    target.llWelfareNewBieTask = null;
    target.tvDailyTask = null;
    target.rvDailyTask = null;
    target.llDailyTask = null;
    target.etTelePhone = null;
    target.rvTelePhone = null;
    target.tvTelePhone = null;
    target.btnTelePhone = null;
    target.llTelePhone = null;
    target.llContent = null;
  }
}
