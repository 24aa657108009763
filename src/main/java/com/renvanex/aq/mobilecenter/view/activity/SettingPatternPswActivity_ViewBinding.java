/*
 * Binds SettingPatternPswActivity's gesture view and sends back-button clicks to onViewClicked.
 * unbind clears both; a second call throws IllegalStateException.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.ChaosGestureView;

public class SettingPatternPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingPatternPswActivity target;

  /**
   * Holds the back button only so unbind can remove its listener.
   */
  private View view2131296968;

  @UiThread
  public SettingPatternPswActivity_ViewBinding(SettingPatternPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPatternPswActivity_ViewBinding(final SettingPatternPswActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a ChaosGestureView.
    target.settingpatternpswGesture = Utils.findRequiredViewAsType(source, R.id.settingpatternpsw_gesture, "field 'settingpatternpswGesture'", ChaosGestureView.class);
    view = Utils.findRequiredView(source, R.id.settingpatternpsw_back, "method 'onViewClicked'");
    view2131296968 = view;
    // Debouncing ignores rapid repeat taps on back, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingPatternPswActivity target = this.target;
    // A cleared target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingpatternpswGesture = null;

    // Detaching the listener keeps the back view from calling into the released activity.
    view2131296968.setOnClickListener(null);
    view2131296968 = null;

    super.unbind();
  }
}
