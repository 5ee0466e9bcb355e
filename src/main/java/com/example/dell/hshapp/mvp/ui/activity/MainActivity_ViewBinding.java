/*
 * Fills the six view fields of a MainActivity from its layout and clears them on unbind, in the
 * same way as the other bindings: lookup by id under a root view, a typed cast, and a one-shot
 * unbind.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The pager is cast to NoScrollViewPager, so the layout must declare that class under
    // vp_contain; a plain pager there fails the type check.
    target.vpContain = Utils.findRequiredViewAsType(source, R.id.vp_contain, "field 'vpContain'", NoScrollViewPager.class);
    target.rbMain = Utils.findRequiredViewAsType(source, R.id.rb_main, "field 'rbMain'", RadioButton.class);
    target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", RadioButton.class);
    target.rbWelfare = Utils.findRequiredViewAsType(source, R.id.rb_welfare, "field 'rbWelfare'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgButtonContain = Utils.findRequiredViewAsType(source, R.id.rg_button_contain, "field 'rgButtonContain'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a repeat call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContain = null;
    target.rbMain = null;
    target.rbService = null;
    target.rbWelfare = null;
    target.rbMine = null;
    target.rgButtonContain = null;
  }
}
