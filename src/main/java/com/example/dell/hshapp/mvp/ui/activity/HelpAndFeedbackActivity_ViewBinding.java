/*
 * Connects HelpAndFeedbackActivity's @BindView fields to their views and clears them again. A
 * constructor looks up each id under a root view and stores the cast result into the matching
 * activity field. unbind later nulls the same fields so the activity keeps no view references, and
 * it may run only once per binding.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private HelpAndFeedbackActivity target;

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
    // With no root given, the window's decor view is searched, so the ids can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup happens here in one pass, so after construction all nineteen fields are set; like
   * any view access it must run on the main thread.
   */
  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent or the view has
    // another type; the quoted field name only labels that error.
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.ivQuestionArrow = Utils.findRequiredViewAsType(source, R.id.iv_question_arrow, "field 'ivQuestionArrow'", ImageView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.ivCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    target.tvMineAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_mine_about_us, "field 'tvMineAboutUs'", TextView.class);
    target.ivCustomerServiceArrow = Utils.findRequiredViewAsType(source, R.id.iv_customer_service_arrow, "field 'ivCustomerServiceArrow'", ImageView.class);
    target.rlCustomerService = Utils.findRequiredViewAsType(source, R.id.rl_customer_service, "field 'rlCustomerService'", RelativeLayout.class);
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.ivFeedbackArrow = Utils.findRequiredViewAsType(source, R.id.iv_feedback_arrow, "field 'ivFeedbackArrow'", ImageView.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    // A second unbind call lands here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields keeps the guard above effective for every later call.
    this.target = null;

    // Nulling each view lets the views be collected while the activity object itself may still be
    // referenced.
    target.ibLeftButton = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ibRightButton = null;
    target.tvRightButton = null;
    target.ivLine = null;
    target.rlTitle = null;
    target.ivQuestion = null;
    target.tvQuestion = null;
    target.ivQuestionArrow = null;
    target.rlQuestion = null;
    target.ivCustomerService = null;
    target.tvMineAboutUs = null;
    target.ivCustomerServiceArrow = null;
    target.rlCustomerService = null;
    target.ivFeedback = null;
    target.tvFeedback = null;
    target.ivFeedbackArrow = null;
    target.rlFeedback = null;
  }
}
