/*
 * Binds HomeFragment's nine view fields (the search row, net-error text, tabs, pager, channel and
 * bit buttons, and the two reward TextViews) to the views with those ids under source. Each lookup
 * throws if its view is missing or has the wrong type, so the layout must contain all nine. unbind
 * nulls each field along with the stored target.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The field names in the quoted strings go only into the error message when a lookup fails.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvNetError = Utils.findRequiredViewAsType(source, R.id.tv_net_error, "field 'tvNetError'", TextView.class);
    target.tlNews = Utils.findRequiredViewAsType(source, R.id.tl_news, "field 'tlNews'", TabLayout.class);
    target.vpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vpNews'", ViewPager.class);
    target.ibChannelMenu = Utils.findRequiredViewAsType(source, R.id.ib_channel_menu, "field 'ibChannelMenu'", ImageButton.class);
    target.tvTimeFrame = Utils.findRequiredViewAsType(source, R.id.tv_time_frame, "field 'tvTimeFrame'", TextView.class);
    target.tvGetTimeFrame = Utils.findRequiredViewAsType(source, R.id.tv_get_time_frame, "field 'tvGetTimeFrame'", TextView.class);
    target.ibBit = Utils.findRequiredViewAsType(source, R.id.ib_bit, "field 'ibBit'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so any later unbind call fails here instead of touching
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.llSearch = null;
    target.tvNetError = null;
    target.tlNews = null;
    target.vpNews = null;
    target.ibChannelMenu = null;
    target.tvTimeFrame = null;
    target.tvGetTimeFrame = null;
    target.ibBit = null;
  }
}
