/*
 * Binds the list field of a UserListFragment to the layout view with id swipe_target once the base
 * binding has run, and clears it again on unbind.
 */
package chat.rocket.android.app.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment_ViewBinding;

public class UserListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserListFragment target;

  @UiThread
  public UserListFragment_ViewBinding(UserListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserListFragment target = this.target;
    // A second unbind throws, because the first call clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
