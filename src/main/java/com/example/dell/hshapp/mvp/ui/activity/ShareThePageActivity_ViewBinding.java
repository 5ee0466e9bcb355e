/*
 * Binds four views of ShareThePageActivity's layout (the title text, the left and right image
 * buttons and the share button) into the activity's fields, and nulls them again on unbind. The
 * binding holds the activity as its target from construction until unbind, and unbind succeeds
 * only once.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

public class ShareThePageActivity_ViewBinding implements Unbinder {
  private ShareThePageActivity target;

  @UiThread
  public ShareThePageActivity_ViewBinding(ShareThePageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareThePageActivity_ViewBinding(ShareThePageActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id, or a view that is not of the named class, throws with
    // the field named in the message instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", Button.class);
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareThePageActivity target = this.target;
    // Because target is cleared first, a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibRightButton = null;
    target.btShare = null;
    target.ibLeftButton = null;
  }
}
