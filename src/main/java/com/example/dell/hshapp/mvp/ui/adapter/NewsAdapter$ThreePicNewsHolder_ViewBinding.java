/*
 * Binds the three-picture news row. The title, three image views, their enclosing linear layout,
 * source, time and pinned label are looked up by id and stored on the holder, and all eight are
 * set back to null on unbind.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class NewsAdapter$ThreePicNewsHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ThreePicNewsHolder target;

  @UiThread
  public NewsAdapter$ThreePicNewsHolder_ViewBinding(NewsAdapter.ThreePicNewsHolder target, View source) {
    this.target = target;

    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.ivNewsPicOne = Utils.findRequiredViewAsType(source, R.id.iv_news_pic_one, "field 'ivNewsPicOne'", ImageView.class);
    target.ivNewsPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_news_pic_two, "field 'ivNewsPicTwo'", ImageView.class);
    target.ivNewsPicThree = Utils.findRequiredViewAsType(source, R.id.iv_news_pic_three, "field 'ivNewsPicThree'", ImageView.class);
    // Each id must exist in item_news_three_pic with the listed widget type; otherwise
    // findRequiredViewAsType throws and the holder is never created.
    target.llNewsPic = Utils.findRequiredViewAsType(source, R.id.ll_news_pic, "field 'llNewsPic'", LinearLayout.class);
    target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvStick = Utils.findRequiredViewAsType(source, R.id.tv_stick, "field 'tvStick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ThreePicNewsHolder target = this.target;
    // A second unbind throws because the target reference has already been dropped, so fields are
    // never cleared on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsTitle = null;
    target.ivNewsPicOne = null;
    target.ivNewsPicTwo = null;
    target.ivNewsPicThree = null;
    target.llNewsPic = null;
    target.tvNewsFrom = null;
    target.tvNewsTime = null;
    target.tvStick = null;
  }
}
