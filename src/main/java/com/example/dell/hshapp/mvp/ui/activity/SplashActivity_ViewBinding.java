/*
 * Binds SplashActivity's countdown text and splash image into its fields and nulls them on unbind,
 * which succeeds only once because it clears its target first.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks views up from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception instead of leaving the
    // field null.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.ivSplashBg = Utils.findRequiredViewAsType(source, R.id.iv_splash_bg, "field 'ivSplashBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.ivSplashBg = null;
  }
}
