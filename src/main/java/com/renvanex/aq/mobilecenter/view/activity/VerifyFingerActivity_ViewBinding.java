/*
 * Binds VerifyFingerActivity's fingerprint icon and label views from the window's decor view and
 * routes icon clicks to onViewClicked. unbind detaches the binding: it clears the bound fields and
 * the click listener, then lets the base binding clean up.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class VerifyFingerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VerifyFingerActivity target;

  /**
   * Kept separately from the target's field so unbind can remove the click listener after the
   * target fields are nulled.
   */
  private View ivVerifyFingerView;

  @UiThread
  public VerifyFingerActivity_ViewBinding(VerifyFingerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyFingerActivity_ViewBinding(final VerifyFingerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_verify_finger, "field 'ivVerifyFinger' and method 'onViewClicked'");
    target.ivVerifyFinger = Utils.castView(view, R.id.iv_verify_finger, "field 'ivVerifyFinger'", ImageView.class);
    ivVerifyFingerView = view;
    // The debouncing listener suppresses rapid repeat clicks, so onViewClicked is not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVerifyFinger = Utils.findRequiredViewAsType(source, R.id.tv_verify_finger, "field 'tvVerifyFinger'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyFingerActivity target = this.target;
    // A second unbind call fails fast instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVerifyFinger = null;
    target.tvVerifyFinger = null;

    ivVerifyFingerView.setOnClickListener(null);
    ivVerifyFingerView = null;

    // The base class is unbound last, after this class's own fields have been released.
    super.unbind();
  }
}
