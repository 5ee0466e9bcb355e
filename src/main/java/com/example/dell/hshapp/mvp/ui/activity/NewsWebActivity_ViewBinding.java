/*
 * Wires the views of the news article screen into fields of NewsWebActivity and clears them again.
 * The one-argument constructor searches from the window's decor view and hands off to the
 * two-argument constructor, which looks up each id under the root and casts it to the field's
 * type. unbind nulls the same fields and the stored target, so the activity stops holding its
 * views. The fields may only be read after the constructor returns, and unbind succeeds once per
 * binding.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.widget.ArcProgress;
import com.example.dell.hshapp.widget.ProgressWebView;
import com.example.dell.hshapp.widget.SmartScrollView;

public class NewsWebActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private NewsWebActivity target;

  @UiThread
  public NewsWebActivity_ViewBinding(NewsWebActivity target) {
    // The decor view is the window's root, so every view inflated by setContentView lies beneath
    // it. The content layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebActivity_ViewBinding(NewsWebActivity target, View source) {
    // Stored before the lookups so that unbind later reaches the same activity whose fields were
    // assigned.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class, and the quoted field description goes into the error message. Every id below must
    // therefore exist in the activity's layout with a matching view class.
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvNewsUsername = Utils.findRequiredViewAsType(source, R.id.tv_news_username, "field 'tvNewsUsername'", TextView.class);
    target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
    target.tvNewsDes = Utils.findRequiredViewAsType(source, R.id.tv_news_des, "field 'tvNewsDes'", TextView.class);
    // The view at wv_news must be the custom ProgressWebView class or a subclass of it, not a
    // plain WebView, or this cast check fails.
    target.wvNews = Utils.findRequiredViewAsType(source, R.id.wv_news, "field 'wvNews'", ProgressWebView.class);
    target.rvAds = Utils.findRequiredViewAsType(source, R.id.rv_ads, "field 'rvAds'", RecyclerView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.tvNewsShareDes = Utils.findRequiredViewAsType(source, R.id.tv_news_share_des, "field 'tvNewsShareDes'", TextView.class);
    target.ivNewsShareDesDelete = Utils.findRequiredViewAsType(source, R.id.iv_news_share_des_delete, "field 'ivNewsShareDesDelete'", ImageView.class);
    target.rlNewsShareDes = Utils.findRequiredViewAsType(source, R.id.rl_news_share_des, "field 'rlNewsShareDes'", RelativeLayout.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    // The scroll container is bound as the custom SmartScrollView, so the layout must use that
    // widget under ssv_contain.
    target.ssvContain = Utils.findRequiredViewAsType(source, R.id.ssv_contain, "field 'ssvContain'", SmartScrollView.class);
    // apTime and apLocation are both ArcProgress widgets; their ids must each point to that class.
    target.apTime = Utils.findRequiredViewAsType(source, R.id.ap_time, "field 'apTime'", ArcProgress.class);
    target.apLocation = Utils.findRequiredViewAsType(source, R.id.ap_location, "field 'apLocation'", ArcProgress.class);
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; the local copy is then used to clear the
    // activity's fields.
    this.target = null;

    // Each field assigned in the constructor is nulled here, so a binding added there needs a
    // matching line in this list.
    target.ibLeftButton = null;
    target.tvSubtitle = null;
    target.tvTitle = null;
    target.ibRightButton = null;
    target.rlTitle = null;
    target.tvNewsTitle = null;
    target.tvNewsTime = null;
    target.tvNewsUsername = null;
    target.tvNewsFrom = null;
    target.tvNewsDes = null;
    target.wvNews = null;
    target.rvAds = null;
    target.tvShare = null;
    target.tvShareCount = null;
    target.rlShare = null;
    target.tvNewsShareDes = null;
    target.ivNewsShareDesDelete = null;
    target.rlNewsShareDes = null;
    target.tvRightButton = null;
    target.ivLine = null;
    target.ssvContain = null;
    target.apTime = null;
    target.apLocation = null;
    target.flProgress = null;
  }
}
