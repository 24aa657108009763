/*
 * Binds WebActivity's share button, full-screen video container and web view container from the
 * window's decor view. unbind clears those fields once; a repeated call throws
 * IllegalStateException.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has another type, so the layout must
    // contain all three ids with these classes.
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.sharewx, "field 'shareBtn'", Button.class);
    target.video_fullView = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
    target.webview_container = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webview_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBtn = null;
    target.video_fullView = null;
    target.webview_container = null;

    // No listeners are attached here, so unbinding only nulls the fields before delegating to the
    // base binding.
    super.unbind();
  }
}
