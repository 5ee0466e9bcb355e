/*
 * Assigns the search field and the history list of SearchNewsActivity from a root view and clears
 * both on unbind. Without an explicit root, the window's decor view is searched. Both ids must be
 * present in the layout with the matching view classes, or the constructor throws.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class SearchNewsActivity_ViewBinding implements Unbinder {
  private SearchNewsActivity target;

  @UiThread
  public SearchNewsActivity_ViewBinding(SearchNewsActivity target) {
    // The decor view covers the whole window, so this form works once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNewsActivity_ViewBinding(SearchNewsActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewsActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvSearchHistory = null;
  }
}
