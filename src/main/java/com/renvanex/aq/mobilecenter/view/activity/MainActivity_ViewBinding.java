/*
 * Binds MainActivity's bottomNavigationViewEx to the main_bottom_navigationbar view, on top of the
 * base class bindings. The view is looked up in the window's decor view unless a source view is
 * given.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.BottomNavigationViewEx;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bottomNavigationViewEx = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigationbar, "field 'bottomNavigationViewEx'", BottomNavigationViewEx.class);
  }

  /**
   * Clears the reference before the base unbind runs; a second call throws, because target is
   * already null.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationViewEx = null;

    super.unbind();
  }
}
