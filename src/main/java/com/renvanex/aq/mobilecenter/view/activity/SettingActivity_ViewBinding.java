/*
 * Binds SettingActivity's two switch images, the fingerprint hint text and the gesture settings
 * row. Clicks on the two switches, the settings row and the back button are routed to
 * onViewClicked with the clicked view, which branches on its id. unbind clears the four fields and
 * removes the four listeners. It works once; a second call throws IllegalStateException.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * The four view fields hold every clickable view, so unbind can detach each listener. The back
   * button has one of these fields but no field on the activity.
   */
  private View view2131296966;

  private View view2131296962;

  private View view2131296961;

  private View view2131296959;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view serves as a bound field and as a click source; a missing id or a wrong type
    // throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.setting_zhiwen_switch, "field 'settingZhiwenSwitch' and method 'onViewClicked'");
    target.settingZhiwenSwitch = Utils.castView(view, R.id.setting_zhiwen_switch, "field 'settingZhiwenSwitch'", ImageView.class);
    view2131296966 = view;
    // Passing p0 through lets onViewClicked tell the views apart by id. Debouncing ignores a
    // second quick tap, so the dialog or a gesture screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_shoushi_switch, "field 'settingShoushiSwitch' and method 'onViewClicked'");
    target.settingShoushiSwitch = Utils.castView(view, R.id.setting_shoushi_switch, "field 'settingShoushiSwitch'", ImageView.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint text is only bound, with no click handling.
    target.zhiwenhide = Utils.findRequiredViewAsType(source, R.id.setting_zhiwen_hide, "field 'zhiwenhide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_shoushi_setting, "field 'settingShoushiSetting' and method 'onViewClicked'");
    target.settingShoushiSetting = Utils.castView(view, R.id.setting_shoushi_setting, "field 'settingShoushiSetting'", RelativeLayout.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound for clicks only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.settingZhiwenSwitch = null;
    target.settingShoushiSwitch = null;
    target.zhiwenhide = null;
    target.settingShoushiSetting = null;

    // Each listener is removed so none of these views can call back into the released activity.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;

    super.unbind();
  }
}
