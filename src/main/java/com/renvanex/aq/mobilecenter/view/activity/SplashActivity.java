/*
 * Splash screen that starts an animation on its image through SplashPresenter, then leaves by one
 * of four routes: login, the main screen, fingerprint verification or the pattern-password screen.
 * These routes are the ISplashView callbacks this class implements. Each route starts the next
 * activity and then calls finish(), so the splash is not left on the back stack. initView creates
 * the presenter before calling setAnim, and startAnim forwards to that same presenter instance.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.sp.ConfigGlobalSp;
import com.renvanex.aq.mobilecenter.presenter.SplashPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.ISplashView;
import com.renvanex.aq.mobilecenter.utils.StatusBarUtils;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.service.DynamicService;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

/**
 * 欢迎页
 */
public class SplashActivity extends BaseActivity implements ISplashView {

  private static final String TAG = "SplashActivity";

  @BindView(R.id.splash)
  ImageView splash;

  private SplashPresenter presenter;

  @Override
  protected void setContentLayout() {
    setContentView(R.layout.activity_splash);
  }

  @Override
  protected void initView() {
    DynamicService.onAction(this);
    AndroidInjection.inject(this);
    // Created after injection; startAnim dereferences this field, so it must not be called before
    // initView has run.
    presenter = new SplashPresenter(this);
    presenter.setAnim(splash);
  }

  @Override
  protected void obtainData() {
  }

  @Override
  protected void initEvent() {
  }

  @Override
  public void startAnim() {
    // Delegates to the presenter; the activity itself holds no logic for choosing the next screen.
    presenter.go();
  }

  /**
   * 去登录
   */
  @Override
  public void toLogin() {
    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
    startActivity(intent);
    finish();
  }

  /**
   * 去首页
   */
  @Override
  public void toMain() {
    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
    // 获取intent中的参数
    Bundle bundle = getIntent().getExtras();
    // Only the three room keys are forwarded, copied into a fresh bundle; any other extras on the
    // launching intent are dropped, and a missing key is passed on as null.
    if (bundle != null) {
      Log.i("pushLALALA", bundle.getString("roomId") + "   "
          + bundle.getString("roomType")
          + "    " + bundle.getString("roomName"));
      bundle = new Bundle();
      bundle.putString("roomId", getIntent().getExtras().getString("roomId"));
      bundle.putString("roomType", getIntent().getExtras().getString("roomType"));
      bundle.putString("roomName", getIntent().getExtras().getString("roomName"));
      intent.putExtras(bundle);
    }
    startActivity(intent);
    finish();
  }

  /**
   * 验证指纹
   */
  @Override
  public void toVerifyFinger() {
    VerifyFingerActivity.start(this, 1);
    finish();
  }

  @Override
  public void toClosePatternPsw() {
    // Both arguments are passed through unchanged to ClosePatternPswActivity.start.
    ClosePatternPswActivity.start(this,3,1);
    finish();

  }

  @Override
  public void onFail() {

  }

  @Override
  public void onTicketSuccess() {

  }

  @Override
  public void onInvalidTicket() {

  }

  @Override
  protected void onPause() {
    super.onPause();
    // The TAG page name pairs this call with onPageStart in onResume, so the analytics page
    // interval covers only the time in the foreground.
    TCAgent.onPageEnd(SplashActivity.this, TAG);
  }

  @Override
  protected void onResume() {
    super.onResume();
    TCAgent.onPageStart(SplashActivity.this, TAG);
    // Runs on every resume, so the stored tab list is cleared each time the splash comes to the
    // foreground, not only on first launch.
    ConfigGlobalSp.getInstance().clearTabList();
    StatusBarUtils.setWindowStatusBarColor(this, R.color.toolbase);
  }
}
