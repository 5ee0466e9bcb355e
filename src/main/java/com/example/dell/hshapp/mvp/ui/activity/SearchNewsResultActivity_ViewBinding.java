/*
 * Binds the search text, the results list and the refresh layout of SearchNewsResultActivity from
 * a root view, and nulls all three on unbind. Without an explicit root, the window's decor view is
 * searched, so the content view must already be set. Each id must exist with the declared view
 * class, or the constructor throws with the field name in the message.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchNewsResultActivity_ViewBinding implements Unbinder {
  private SearchNewsResultActivity target;

  @UiThread
  public SearchNewsResultActivity_ViewBinding(SearchNewsResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNewsResultActivity_ViewBinding(SearchNewsResultActivity target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    // The refresh layout must be the SmartRefreshLayout class, since the activity calls its
    // load-more and finish methods.
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewsResultActivity target = this.target;
    // Repeated unbind calls throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.rvNews = null;
    target.slRefresh = null;
  }
}
