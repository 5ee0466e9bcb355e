/*
 * Connects the view fields of a ServiceFragment to the views under a given root view, and later
 * releases them. The constructor looks up each id under the source view and stores the result
 * directly in the matching fragment field. unbind sets those same ten fields to null, so the
 * fragment stops holding the views. One binding serves one fragment and can be unbound only once.
 */
package com.example.dell.hshapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;
import com.example.dell.hshapp.widget.ProgressWebView;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which marks the binding as
   * spent.
   */
  private ServiceFragment target;

  /**
   * Each findRequiredViewAsType call throws, with a message naming the field, when the id is
   * absent under source or the view is not of the requested class. The source must therefore
   * contain all ten ids. Fields assigned before a failing lookup stay set.
   */
  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.pwvService = Utils.findRequiredViewAsType(source, R.id.pwv_service, "field 'pwvService'", ProgressWebView.class);
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_loading_error, "field 'llLoadingError'", LinearLayout.class);
    target.rlLoadingError = Utils.findRequiredViewAsType(source, R.id.rl_loading_error, "field 'rlLoadingError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwvService = null;
    target.ibLeftButton = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ibRightButton = null;
    target.tvRightButton = null;
    target.ivLine = null;
    target.rlTitle = null;
    target.llLoadingError = null;
    target.rlLoadingError = null;
  }
}
