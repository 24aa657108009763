package com.renvanex.aq.mobilecenter.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.ChaosGestureView;

/**
 * Butter Knife binding that looks up the user-name TextView and the ChaosGestureView by id and
 * assigns them to the activity's fields. unbind nulls those fields and then unbinds the base class
 * bindings.
 */
public class ClosePatternPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClosePatternPswActivity target;

  @UiThread
  public ClosePatternPswActivity_ViewBinding(ClosePatternPswActivity target) {
    // With no source view given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClosePatternPswActivity_ViewBinding(ClosePatternPswActivity target, View source) {
    super(target, source);

    this.target = target;

    target.closePatternUserName = Utils.findRequiredViewAsType(source, R.id.close_pattern_user_name, "field 'closePatternUserName'", TextView.class);
    target.closePatternGesture = Utils.findRequiredViewAsType(source, R.id.close_pattern_gesture, "field 'closePatternGesture'", ChaosGestureView.class);
  }

  @Override
  public void unbind() {
    ClosePatternPswActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closePatternUserName = null;
    target.closePatternGesture = null;

    super.unbind();
  }
}
