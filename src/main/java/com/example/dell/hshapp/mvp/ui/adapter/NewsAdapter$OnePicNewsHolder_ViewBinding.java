/*
 * Looks up the picture and the four text views of the one-picture news row by id and stores them
 * on the holder. It sets them back to null on unbind.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class NewsAdapter$OnePicNewsHolder_ViewBinding implements Unbinder {
  private NewsAdapter.OnePicNewsHolder target;

  @UiThread
  public NewsAdapter$OnePicNewsHolder_ViewBinding(NewsAdapter.OnePicNewsHolder target, View source) {
    this.target = target;

    // Each lookup needs its id in item_news_one_pic with the matching widget type. A missing or
    // mismatched view stops holder creation with an exception.
    target.ivNewsPic = Utils.findRequiredViewAsType(source, R.id.iv_news_pic, "field 'ivNewsPic'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvStick = Utils.findRequiredViewAsType(source, R.id.tv_stick, "field 'tvStick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.OnePicNewsHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of acting on a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsPic = null;
    target.tvNewsTitle = null;
    target.tvNewsFrom = null;
    target.tvNewsTime = null;
    target.tvStick = null;
  }
}
