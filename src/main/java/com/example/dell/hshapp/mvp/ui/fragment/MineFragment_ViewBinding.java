/*
 * Connects MineFragment's @BindView fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each id under the given root view and stores the
 * view, cast to the field's type, in the matching field. unbind() clears every one of those fields
 * and the back-reference, and it may succeed only once. The constructor must therefore run after
 * the layout exists and before code such as initData touches the fields, and nothing may use the
 * fields after unbind.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. After unbind, null marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread, since it reads the view hierarchy under source.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested class. The quoted field text is used only to name the field in that error, so a
    // layout change shows up here as a crash at bind time, not as a later null.
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The header avatar is the third-party CircleImageView, so the layout must declare that class
    // for this cast to succeed.
    target.civMineHeader = Utils.findRequiredViewAsType(source, R.id.civ_mine_header, "field 'civMineHeader'", CircleImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineSignature = Utils.findRequiredViewAsType(source, R.id.tv_mine_signature, "field 'tvMineSignature'", TextView.class);
    target.rlMineHeader = Utils.findRequiredViewAsType(source, R.id.rl_mine_header, "field 'rlMineHeader'", RelativeLayout.class);
    target.ivMineKey = Utils.findRequiredViewAsType(source, R.id.iv_mine_key, "field 'ivMineKey'", ImageView.class);
    target.tvMineKey = Utils.findRequiredViewAsType(source, R.id.tv_mine_key, "field 'tvMineKey'", TextView.class);
    target.ivMineKeySwitch = Utils.findRequiredViewAsType(source, R.id.iv_mine_key_switch, "field 'ivMineKeySwitch'", ImageView.class);
    target.rlMineKey = Utils.findRequiredViewAsType(source, R.id.rl_mine_key, "field 'rlMineKey'", RelativeLayout.class);
    target.ivMineClearCache = Utils.findRequiredViewAsType(source, R.id.iv_mine_clear_cache, "field 'ivMineClearCache'", ImageView.class);
    target.tvMineClearCache = Utils.findRequiredViewAsType(source, R.id.tv_mine_clear_cache, "field 'tvMineClearCache'", TextView.class);
    target.tvMineClearCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_clear_cache_num, "field 'tvMineClearCacheNum'", TextView.class);
    target.rlMineClearCache = Utils.findRequiredViewAsType(source, R.id.rl_mine_clear_cache, "field 'rlMineClearCache'", RelativeLayout.class);
    target.ivMineAboutUs = Utils.findRequiredViewAsType(source, R.id.iv_mine_about_us, "field 'ivMineAboutUs'", ImageView.class);
    target.tvMineAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_mine_about_us, "field 'tvMineAboutUs'", TextView.class);
    target.ivMineAboutUsArrow = Utils.findRequiredViewAsType(source, R.id.iv_mine_about_us_arrow, "field 'ivMineAboutUsArrow'", ImageView.class);
    target.rlMineAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_mine_about_us, "field 'rlMineAboutUs'", RelativeLayout.class);
    target.ivMineHelp = Utils.findRequiredViewAsType(source, R.id.iv_mine_help, "field 'ivMineHelp'", ImageView.class);
    target.tvMineHelp = Utils.findRequiredViewAsType(source, R.id.tv_mine_help, "field 'tvMineHelp'", TextView.class);
    target.ivMineHelpArrow = Utils.findRequiredViewAsType(source, R.id.iv_mine_help_arrow, "field 'ivMineHelpArrow'", ImageView.class);
    target.rlMineHelp = Utils.findRequiredViewAsType(source, R.id.rl_mine_help, "field 'rlMineHelp'", RelativeLayout.class);
    // Only the login/logout row is a Button. Every other clickable row is bound as a
    // RelativeLayout.
    target.btnLoginOrLogout = Utils.findRequiredViewAsType(source, R.id.btn_login_or_logout, "field 'btnLoginOrLogout'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    target.tvMineGold = Utils.findRequiredViewAsType(source, R.id.tv_mine_gold, "field 'tvMineGold'", TextView.class);
    target.tvMineGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_gold_num, "field 'tvMineGoldNum'", TextView.class);
    target.tvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'tvMineMoney'", TextView.class);
    target.tvMineMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_money_num, "field 'tvMineMoneyNum'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivGoldRecord = Utils.findRequiredViewAsType(source, R.id.iv_gold_record, "field 'ivGoldRecord'", ImageView.class);
    target.tvGoldRecord = Utils.findRequiredViewAsType(source, R.id.tv_gold_record, "field 'tvGoldRecord'", TextView.class);
    target.ivGoldRecordArrow = Utils.findRequiredViewAsType(source, R.id.iv_gold_record_arrow, "field 'ivGoldRecordArrow'", ImageView.class);
    target.rlGoldRecord = Utils.findRequiredViewAsType(source, R.id.rl_gold_record, "field 'rlGoldRecord'", RelativeLayout.class);
    target.ivShortcut = Utils.findRequiredViewAsType(source, R.id.iv_shortcut, "field 'ivShortcut'", ImageView.class);
    target.tvShortcut = Utils.findRequiredViewAsType(source, R.id.tv_shortcut, "field 'tvShortcut'", TextView.class);
    target.ivShortcutArrow = Utils.findRequiredViewAsType(source, R.id.iv_shortcut_arrow, "field 'ivShortcutArrow'", ImageView.class);
    // This lookup order has no effect on behaviour. Each line reads one id and writes one field.
    target.rlShortcut = Utils.findRequiredViewAsType(source, R.id.rl_shortcut, "field 'rlShortcut'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call super, so the fields declared here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call fails fast here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failure part-way still leaves this binding marked
    // as unbound.
    this.target = null;

    // Dropping the view references lets the old layout be released while the fragment object
    // itself lives on. Any access to these fields after this point gets null.
    target.ibLeftButton = null;
    target.tvTitle = null;
    target.ibRightButton = null;
    target.ivLine = null;
    target.rlTitle = null;
    target.civMineHeader = null;
    target.tvMineName = null;
    target.tvMineSignature = null;
    target.rlMineHeader = null;
    target.ivMineKey = null;
    target.tvMineKey = null;
    target.ivMineKeySwitch = null;
    target.rlMineKey = null;
    target.ivMineClearCache = null;
    target.tvMineClearCache = null;
    target.tvMineClearCacheNum = null;
    target.rlMineClearCache = null;
    target.ivMineAboutUs = null;
    target.tvMineAboutUs = null;
    target.ivMineAboutUsArrow = null;
    target.rlMineAboutUs = null;
    target.ivMineHelp = null;
    target.tvMineHelp = null;
    target.ivMineHelpArrow = null;
    target.rlMineHelp = null;
    target.btnLoginOrLogout = null;
    target.container = null;
    target.tvRightButton = null;
    target.tvMineGold = null;
    target.tvMineGoldNum = null;
    target.tvMineMoney = null;
    target.tvMineMoneyNum = null;
    target.tvSubtitle = null;
    target.ivGoldRecord = null;
    target.tvGoldRecord = null;
    target.ivGoldRecordArrow = null;
    target.rlGoldRecord = null;
    target.ivShortcut = null;
    target.tvShortcut = null;
    target.ivShortcutArrow = null;
    target.rlShortcut = null;
  }
}
