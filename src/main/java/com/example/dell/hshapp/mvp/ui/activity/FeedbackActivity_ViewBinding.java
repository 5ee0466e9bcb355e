/*
 * Ties a FeedbackActivity to its layout by finding ten views by id and storing them in the
 * activity's fields, and clears those fields on unbind. The one-argument constructor roots the
 * search at the window's decor view and delegates to the two-argument form. Every lookup is
 * required, so the layout must be inflated first. A second unbind throws.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which marks the binding as cleared.
   */
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view contains the whole window, including the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is of another class. The quoted field
    // name identifies the field in the message.
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    // Stored as a RecyclerView; the activity sets its layout manager and adapter in initData.
    target.rvFeedbackPic = Utils.findRequiredViewAsType(source, R.id.rv_feedback_pic, "field 'rvFeedbackPic'", RecyclerView.class);
    target.etFeedbackTel = Utils.findRequiredViewAsType(source, R.id.et_feedback_tel, "field 'etFeedbackTel'", EditText.class);
    target.btnFeedbackSubmit = Utils.findRequiredViewAsType(source, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call fails the check above.
    this.target = null;

    target.ibLeftButton = null;
    target.tvTitle = null;
    target.ibRightButton = null;
    target.tvRightButton = null;
    target.ivLine = null;
    target.rlTitle = null;
    target.etFeedbackContent = null;
    target.rvFeedbackPic = null;
    target.etFeedbackTel = null;
    target.btnFeedbackSubmit = null;
  }
}
