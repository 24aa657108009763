/*
 * Binds DepartmeantActivity's views after the base bindings. Three fields are looked up by id, and
 * the back and search views get click listeners that both forward to onViewClicked. The listener
 * views are kept so unbind can detach them, and unbind may run only once.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.wavesidebar.WaveSideBar;

public class DepartmeantActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepartmeantActivity target;

  private View departmentBackView;

  private View departmentSearchTextView;

  @UiThread
  public DepartmeantActivity_ViewBinding(DepartmeantActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmeantActivity_ViewBinding(final DepartmeantActivity target, View source) {
    // Base bindings are made first, so the fields the base class binds exist before these.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view has another
    // type.
    target.departmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'departmentName'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'swipeTarget'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    view = Utils.findRequiredView(source, R.id.department_back, "method 'onViewClicked'");
    departmentBackView = view;
    // DebouncingOnClickListener re-enables clicks only after a posted task runs on the main
    // thread, so clicks landing before then are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so that method must tell the
        // back and search views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department_search_text, "method 'onViewClicked'");
    departmentSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepartmeantActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentName = null;
    target.swipeTarget = null;
    target.mSideBar = null;

    // Listeners are removed so the views no longer call back into the activity.
    departmentBackView.setOnClickListener(null);
    departmentBackView = null;
    departmentSearchTextView.setOnClickListener(null);
    departmentSearchTextView = null;

    super.unbind();
  }
}
