/*
 * Looks up the four text views of the no-picture news row by id and stores them on the holder,
 * then sets them back to null when unbind is called.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class NewsAdapter$NoPicNewsHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NoPicNewsHolder target;

  @UiThread
  public NewsAdapter$NoPicNewsHolder_ViewBinding(NewsAdapter.NoPicNewsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is absent from the
    // layout or has another widget type, so item_news_no_pic must contain all four.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvStick = Utils.findRequiredViewAsType(source, R.id.tv_stick, "field 'tvStick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.NoPicNewsHolder target = this.target;
    // Unbinding twice throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsTitle = null;
    target.tvNewsFrom = null;
    target.tvNewsTime = null;
    target.tvStick = null;
  }
}
