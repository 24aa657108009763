/*
 * Finds UserFragment's five header and list views by id in the inflated layout and assigns them to
 * its fields, then nulls them on unbind. Footer views are looked up in the fragment itself, not
 * here.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;

public class UserFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another class, naming
    // the field in the message.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'headImg'", ImageView.class);
    target.userList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'userList'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userEmail = null;
    target.headImg = null;
    target.userList = null;
    target.swipeToLoadLayout = null;

    // Fragment fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
