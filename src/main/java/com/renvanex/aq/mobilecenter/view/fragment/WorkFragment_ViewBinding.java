/*
 * Binds WorkFragment's views from its inflated layout: each view is looked up by id and cast,
 * failing with the quoted field name if it is absent or of the wrong type. Both settings views
 * also get click listeners that forward to onViewClicked. unbind clears every field and listener
 * and may run only once.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;

public class WorkFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WorkFragment target;

  /**
   * The two clickable settings views are kept so unbind can remove their listeners.
   */
  private View view7f090398;

  private View view7f090397;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.work_setting_text, "field 'workSettingText' and method 'onViewClicked'");
    target.workSettingText = Utils.castView(view, R.id.work_setting_text, "field 'workSettingText'", TextView.class);
    view7f090398 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_setting_img, "field 'workSettingImg' and method 'onViewClicked'");
    target.workSettingImg = Utils.castView(view, R.id.work_setting_img, "field 'workSettingImg'", TextView.class);
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.workeditrecyclerview = Utils.findRequiredViewAsType(source, R.id.work_edit_recyclerview, "field 'workeditrecyclerview'", RecyclerView.class);
    target.topViewLayer = Utils.findRequiredViewAsType(source, R.id.topViewLayer, "field 'topViewLayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.workSettingText = null;
    target.workSettingImg = null;
    target.workeditrecyclerview = null;
    target.topViewLayer = null;

    // Removing the listeners drops their references to the fragment.
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
