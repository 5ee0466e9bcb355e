/*
 * Binds NewsFragment's three view fields to views found by id in the inflated layout, and clears
 * them again. The constructor fails if any id is missing or has the wrong type. unbind nulls the
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.widget.ImageAutoLoadRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", ImageAutoLoadRecycleView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.ivNewsEmpty = Utils.findRequiredViewAsType(source, R.id.iv_news_empty, "field 'ivNewsEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeat call fails the check above.
    this.target = null;

    target.rvNews = null;
    target.slRefresh = null;
    target.ivNewsEmpty = null;
  }
}
