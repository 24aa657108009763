/*
 * Binds the list, the swipe layout and the back button of a VerificationMessageActivity, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the other searches the given view after the base binding has run. A click on the back button is
 * passed to onViewClicked, and the debouncing listener suppresses rapid repeat clicks.
 */
package chat.rocket.android.app.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;

public class VerificationMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VerificationMessageActivity target;

  private View departmentBackView;

  @UiThread
  public VerificationMessageActivity_ViewBinding(VerificationMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationMessageActivity_ViewBinding(final VerificationMessageActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view has a different type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.department_back, "method 'onViewClicked'");
    departmentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // The listener is removed so that the button no longer holds the activity after unbinding.
    departmentBackView.setOnClickListener(null);
    departmentBackView = null;

    super.unbind();
  }
}
