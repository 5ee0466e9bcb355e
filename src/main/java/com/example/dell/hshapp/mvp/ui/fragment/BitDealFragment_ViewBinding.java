/*
 * Binds BitDealFragment's RecyclerView and SmartRefreshLayout fields to the views with those ids
 * under source. The lookup throws if a view is missing or has the wrong type. unbind nulls those
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BitDealFragment_ViewBinding implements Unbinder {
  private BitDealFragment target;

  @UiThread
  public BitDealFragment_ViewBinding(BitDealFragment target, View source) {
    this.target = target;

    target.rvBit = Utils.findRequiredViewAsType(source, R.id.rv_bit, "field 'rvBit'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BitDealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject any later call.
    this.target = null;

    target.rvBit = null;
    target.slRefresh = null;
  }
}
