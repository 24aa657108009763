/*
 * Extends the base binding to find the toolbar and its right and center text views in a
 * ToolbarBaseActivity. It does this after the parent constructor has bound topViewLayer from the
 * same source view.
 */
package com.renvanex.aq.mobilecenter.view.activity.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;

public class ToolbarBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ToolbarBaseActivity target;

  @UiThread
  public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view found is not of
    // the given class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolbarBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvToolbarRight = null;
    target.mTvCenterTitle = null;

    // Runs last so the parent clears topViewLayer; the parent keeps its own target field, so its
    // already-cleared check applies separately.
    super.unbind();
  }
}
