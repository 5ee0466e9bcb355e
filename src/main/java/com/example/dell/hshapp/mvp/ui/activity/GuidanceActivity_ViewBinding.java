/*
 * Binds a GuidanceActivity's pager, open button and dot container to its fields by resource id,
 * and clears them on unbind. The one-argument constructor searches from the window's decor view.
 * Each lookup is required, and unbind may run only once.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the expected class.
    target.vpGuidance = Utils.findRequiredViewAsType(source, R.id.vp_guidance, "field 'vpGuidance'", ViewPager.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", Button.class);
    target.llGuidance = Utils.findRequiredViewAsType(source, R.id.ll_guidance, "field 'llGuidance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind hits the check above.
    this.target = null;

    target.vpGuidance = null;
    target.btnOpen = null;
    target.llGuidance = null;
  }
}
