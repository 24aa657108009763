/*
 * Binds the topViewLayer view of a BaseActivity from a source view, which by default is the
 * window's decor view, and clears that field again on unbind; each binding can be unbound only
 * once.
 */
package com.renvanex.aq.mobilecenter.view.activity.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.topViewLayer = Utils.findRequiredView(source, R.id.topViewLayer, "field 'topViewLayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewLayer = null;
  }
}
