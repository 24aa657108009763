/*
 * Uses ButterKnife to bind CreateGroupsActivity's search field and title text to their views, and
 * routes clicks on the back button to the activity's onViewClicked. unbind reverses every binding
 * and may run only once per binding object.
 */
package chat.rocket.android.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class CreateGroupsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateGroupsActivity target;

  private View departmentBackView;

  @UiThread
  public CreateGroupsActivity_ViewBinding(CreateGroupsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupsActivity_ViewBinding(final CreateGroupsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted text appears only in the exception thrown when the id is missing or the view has
    // a different type.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.department_back, "method 'onViewClicked'");
    departmentBackView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession before the
    // first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupsActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.textViewTitle = null;

    // Removing the listener drops the anonymous class's hold on the target before the stored view
    // reference is released.
    departmentBackView.setOnClickListener(null);
    departmentBackView = null;

    super.unbind();
  }
}
