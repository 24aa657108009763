/*
 * Finds the fragment's four bound views by id in the inflated layout and assigns them to its
 * fields, then clears them on unbind. Each id must exist with the expected view class, and unbind
 * may be called only once.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPackHisFrament_ViewBinding extends BaseFragment_ViewBinding {
  private RedPackHisFrament target;

  @UiThread
  public RedPackHisFrament_ViewBinding(RedPackHisFrament target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another class; the quoted
    // field name goes into the error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'refreshview'", SmartRefreshLayout.class);
    target.tv_total_trans_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_trans_amount, "field 'tv_total_trans_amount'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPackHisFrament target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshview = null;
    target.tv_total_trans_amount = null;
    target.tv_total = null;

    // The superclass clears its own bindings after this class's fields are nulled.
    super.unbind();
  }
}
