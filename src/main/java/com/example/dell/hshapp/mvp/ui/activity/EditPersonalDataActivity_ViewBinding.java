/*
 * Connects an EditPersonalDataActivity to its inflated layout: ten views are looked up by resource
 * id and stored in the activity's fields, and unbind clears them again. The one-argument
 * constructor takes the window's decor view as the search root and passes it to the two-argument
 * form, which does the lookups. Binding must happen after the content view is set, because every
 * lookup is required. unbind works once per instance.
 */
package com.example.dell.hshapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.dell.hshapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private EditPersonalDataActivity target;

  @UiThread
  public EditPersonalDataActivity_ViewBinding(EditPersonalDataActivity target) {
    // The decor view is the window's top-level view, so any id in the content layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalDataActivity_ViewBinding(EditPersonalDataActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted field name goes into that error message.
    target.ibLeftButton = Utils.findRequiredViewAsType(source, R.id.ib_left_button, "field 'ibLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRightButton = Utils.findRequiredViewAsType(source, R.id.ib_right_button, "field 'ibRightButton'", ImageButton.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civEditHeader = Utils.findRequiredViewAsType(source, R.id.civ_edit_header, "field 'civEditHeader'", CircleImageView.class);
    target.rlEditHeader = Utils.findRequiredViewAsType(source, R.id.rl_edit_header, "field 'rlEditHeader'", RelativeLayout.class);
    target.etEditName = Utils.findRequiredViewAsType(source, R.id.et_edit_name, "field 'etEditName'", EditText.class);
    target.etEditDes = Utils.findRequiredViewAsType(source, R.id.et_edit_des, "field 'etEditDes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails the check above instead of repeating
    // silently.
    this.target = null;

    target.ibLeftButton = null;
    target.tvTitle = null;
    target.ibRightButton = null;
    target.tvRightButton = null;
    target.ivLine = null;
    target.rlTitle = null;
    target.civEditHeader = null;
    target.rlEditHeader = null;
    target.etEditName = null;
    target.etEditDes = null;
  }
}
