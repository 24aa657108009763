/*
 * Binds RedBagHistoryActivity's tab layout and view pager from its view tree, after the base
 * binding has done its own work. It also routes taps on the iv_back and tv_unbind_zfb views to the
 * activity's back() and unbindZfb() methods. The clicked views are kept so unbind() can remove
 * their listeners. unbind() clears every field it set and then defers to the base class, and a
 * second call throws.
 */
package chat.rocket.android.app.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class RedBagHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedBagHistoryActivity target;

  /**
   * These are held only so unbind() can detach their click listeners later.
   */
  private View ivBack;

  private View tvUnbindZfb;

  @UiThread
  public RedBagHistoryActivity_ViewBinding(RedBagHistoryActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBagHistoryActivity_ViewBinding(final RedBagHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // posted, so a quick double tap runs back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind_zfb, "method 'unbindZfb'");
    tvUnbindZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unbindZfb();
      }
    });
  }

  @Override
  public void unbind() {
    RedBagHistoryActivity target = this.target;
    // A null target marks a repeated unbind, which is rejected with an exception instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
    tvUnbindZfb.setOnClickListener(null);
    tvUnbindZfb = null;

    super.unbind();
  }
}
