/*
 * Fills the ad holder's frame container from its item view and clears it again on unbind.
 * ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class NewsAdapter$AdsNewsHolder_ViewBinding implements Unbinder {
  private NewsAdapter.AdsNewsHolder target;

  @UiThread
  public NewsAdapter$AdsNewsHolder_ViewBinding(NewsAdapter.AdsNewsHolder target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.AdsNewsHolder target = this.target;
    // A second unbind throws, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
