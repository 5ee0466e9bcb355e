/*
 * Binds ImageActivity's seven @BindView fields to their views and releases them. The one-argument
 * constructor searches the window's decor view. The two-argument one looks up each id under the
 * given root and stores the cast view into the activity field. unbind nulls those fields once and
 * throws if called again.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail rather than leave vpPic null.
    target.vpPic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vpPic'", ViewPager.class);
    target.llPicPage = Utils.findRequiredViewAsType(source, R.id.ll_pic_page, "field 'llPicPage'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ibDownload = Utils.findRequiredViewAsType(source, R.id.ib_download, "field 'ibDownload'", ImageButton.class);
    target.tvPicPosition = Utils.findRequiredViewAsType(source, R.id.tv_pic_position, "field 'tvPicPosition'", TextView.class);
    target.tvPicSize = Utils.findRequiredViewAsType(source, R.id.tv_pic_size, "field 'tvPicSize'", TextView.class);
    target.llPicPosition = Utils.findRequiredViewAsType(source, R.id.ll_pic_position, "field 'llPicPosition'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    // Guards against a second release; target is cleared before the fields so this check holds on
    // every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPic = null;
    target.llPicPage = null;
    target.ivBack = null;
    target.ibDownload = null;
    target.tvPicPosition = null;
    target.tvPicSize = null;
    target.llPicPosition = null;
  }
}
