/*
 * Looks up the detail screen's avatar, refresh layout, text views and list from a root view,
 * assigns each straight into the activity's fields, and routes taps on iv_back to back(). Every
 * lookup is a required one, so a layout that lacks one of these ids, or holds a view of another
 * type there, fails at binding time. unbind() reverses this work: it nulls every field it set,
 * removes the click listener, then lets the base binding clean up.
 */
package chat.rocket.android.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedBagReceiveDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedBagReceiveDetailActivity target;

  /**
   * The back view is held only so unbind() can detach its listener.
   */
  private View ivBack;

  @UiThread
  public RedBagReceiveDetailActivity_ViewBinding(RedBagReceiveDetailActivity target) {
    // The decor view is the root, so the content view must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBagReceiveDetailActivity_ViewBinding(final RedBagReceiveDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'refreshview'", SmartRefreshLayout.class);
    target.tv_from_user = Utils.findRequiredViewAsType(source, R.id.tv_from_user, "field 'tv_from_user'", TextView.class);
    target.tv_get_money = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tv_get_money'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_red_bag_detail = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_detail, "field 'tv_red_bag_detail'", TextView.class);
    target.tv_redbag_content = Utils.findRequiredViewAsType(source, R.id.tv_redbag_content, "field 'tv_redbag_content'", TextView.class);
    // The list field is bound to the swipe_target id rather than an id matching its name, so the
    // layout's RecyclerView must carry that id.
    target.rv_get_bag_list = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rv_get_bag_list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RedBagReceiveDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.refreshview = null;
    target.tv_from_user = null;
    target.tv_get_money = null;
    target.tv_tip = null;
    target.tv_red_bag_detail = null;
    target.tv_redbag_content = null;
    target.rv_get_bag_list = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured through target.
    ivBack.setOnClickListener(null);
    ivBack = null;

    super.unbind();
  }
}
