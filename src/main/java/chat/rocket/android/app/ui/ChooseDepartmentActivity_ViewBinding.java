/*
 * Connects the fields of a ChooseDepartmentActivity to the views in its layout and routes clicks
 * on the department back view to onViewClicked. The constructor does the lookups after the base
 * class binding, and unbind clears the fields and the listener before handing off to the base
 * class; unbind may run only once per binding.
 */
package chat.rocket.android.app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.wavesidebar.WaveSideBar;

public class ChooseDepartmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseDepartmentActivity target;

  private View departmentBackView;

  @UiThread
  public ChooseDepartmentActivity_ViewBinding(ChooseDepartmentActivity target) {
    // Using the window's decor view as the root lets the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDepartmentActivity_ViewBinding(final ChooseDepartmentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.departmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'departmentName'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'swipeTarget'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.tv_checked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tv_checked'", TextView.class);
    view = Utils.findRequiredView(source, R.id.department_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    departmentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseDepartmentActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentName = null;
    target.swipeTarget = null;
    target.mSideBar = null;
    target.tv_checked = null;

    departmentBackView.setOnClickListener(null);
    departmentBackView = null;

    super.unbind();
  }
}
