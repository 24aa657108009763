/*
 * Binds LoginActivity's input fields and its get-code button after the base bindings, and routes
 * clicks on the get-code and login buttons to onViewClicked. unbind clears the fields, detaches
 * both listeners and then the base bindings, and throws if called twice.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.EmailAutoCompleteTextView;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View loginGetCodeView;

  private View loginBtnView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the lookup uses the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loginEmail = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'loginEmail'", EmailAutoCompleteTextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    // The get-code view is both a field and a click source, so it is found once, cast to Button
    // for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginGetCode' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with this id is not a Button.
    target.loginGetCode = Utils.castView(view, R.id.login_get_code, "field 'loginGetCode'", Button.class);
    loginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button has no field, only a listener, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    // Clicks are re-enabled only after a posted task runs on the main thread, so a click landing
    // before then is dropped on either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEmail = null;
    target.loginPhone = null;
    target.loginCode = null;
    target.loginGetCode = null;

    // Removing listeners before clearing the references stops the views from calling into a
    // destroyed activity.
    loginGetCodeView.setOnClickListener(null);
    loginGetCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    super.unbind();
  }
}
