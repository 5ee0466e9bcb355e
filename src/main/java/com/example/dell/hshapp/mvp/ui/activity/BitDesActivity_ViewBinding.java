/*
 * Binds BitDesActivity's view fields to the views in its layout, and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one searches any
 * given root, looks up each id, checks its type and assigns it to the matching field. unbind nulls
 * the same fields and succeeds only once per binding.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class BitDesActivity_ViewBinding implements Unbinder {
  private BitDesActivity target;

  @UiThread
  public BitDesActivity_ViewBinding(BitDesActivity target) {
    // The decor view spans the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BitDesActivity_ViewBinding(BitDesActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout, or a view of another type, makes
    // Butter Knife throw instead of leaving the field null. The quoted field name is used in that
    // error message.
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBitNum = Utils.findRequiredViewAsType(source, R.id.tv_bit_num, "field 'tvBitNum'", AppCompatTextView.class);
    target.tvBitDes = Utils.findRequiredViewAsType(source, R.id.tv_bit_des, "field 'tvBitDes'", AppCompatTextView.class);
    target.tlBit = Utils.findRequiredViewAsType(source, R.id.tl_bit, "field 'tlBit'", TabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BitDesActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails this check and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeftButton = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ibRightButton = null;
    target.tvRightButton = null;
    target.ivLine = null;
    target.rlTitle = null;
    target.tvBitNum = null;
    target.tvBitDes = null;
    target.tlBit = null;
    // After this the activity holds no view references from this binding.
    target.flContainer = null;
  }
}
