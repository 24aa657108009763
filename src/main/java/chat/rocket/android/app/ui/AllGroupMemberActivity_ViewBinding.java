/*
 * Binds AllGroupMemberActivity's views. The constructor looks up the RecyclerView and the back
 * button in the given root and fails if either is missing. It then routes the back button's clicks
 * to onViewClicked through a debouncing listener. unbind clears those references and the listener,
 * then lets the base binding release its own.
 */
package chat.rocket.android.app.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class AllGroupMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllGroupMemberActivity target;

  private View departmentBackView;

  @UiThread
  public AllGroupMemberActivity_ViewBinding(AllGroupMemberActivity target) {
    // With no root given, the search runs in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGroupMemberActivity_ViewBinding(final AllGroupMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.department_back, "method 'onViewClicked'");
    departmentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllGroupMemberActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    departmentBackView.setOnClickListener(null);
    departmentBackView = null;

    super.unbind();
  }
}
