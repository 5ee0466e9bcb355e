/*
 * Binds ChannelChangeActivity's close button and channel grid, searching the window's decor view
 * or a given root, and throws if either id is missing or has the wrong type. unbind nulls both
 * fields and works once per binding.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class ChannelChangeActivity_ViewBinding implements Unbinder {
  private ChannelChangeActivity target;

  @UiThread
  public ChannelChangeActivity_ViewBinding(ChannelChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelChangeActivity_ViewBinding(ChannelChangeActivity target, View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelChangeActivity target = this.target;
    // A cleared target means unbind already ran, so calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.rvChannel = null;
  }
}
