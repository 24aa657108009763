/*
 * Binds the views of MemberInfoActivity: it finds the RecyclerView and the back button in the
 * source view, stores the list on the target, and routes back-button clicks to onViewClicked.
 * unbind reverses this and may run only once.
 */
package chat.rocket.android.app.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class MemberInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberInfoActivity target;

  private View view7f09012b;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // When no source is given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout lacks this id, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.department_back, "method 'onViewClicked'");
    view7f09012b = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops the view from holding on to this binding and its Activity.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;

    super.unbind();
  }
}
