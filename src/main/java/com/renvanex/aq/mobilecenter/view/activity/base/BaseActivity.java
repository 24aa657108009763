/*
 * Base of every screen: fixes the order in which a subclass builds itself and reports the activity
 * lifecycle to subscribers of a PublishSubject. Because onCreate calls the hooks in a fixed order,
 * each hook can rely on the ones before it: views are bound before initView runs, and data is
 * requested last. Each lifecycle callback pushes the matching LifeCycleEvent into the subject. The
 * bar color helpers darken a color by an overlay alpha before setting it on the window.
 */
package com.renvanex.aq.mobilecenter.view.activity.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * 所有界面的基类：onCreate 中依次 setContentLayout → ButterKnife 绑定 → initBarColor → initView →
 * initEvent → obtainData；生命周期经 getLifeSubject() 发给请求。
 * timeTep 由子类收到的黏性 DynamicEvent 赋值（带 NTP 校正的当前毫秒）。
 */
public abstract class BaseActivity extends AbstractActivity implements IBaseActivity {

    /**
     * 每个界面布局顶部的标题栏
     */
    View topViewLayer;

    /**
     * 动态密码时间戳（毫秒）
     */
    protected long timeTep;

    /**
     * 设置后接管标题栏返回键
     */
    protected OnKeyClickListener mOnKeyClickListener;

    private Unbinder unbinder;

    /**
     * PublishSubject hands each event only to observers subscribed at that moment. CREATE is sent
     * before any subclass hook runs, so a request made in initView or later sees START onward.
     */
    private final PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();

    public interface OnKeyClickListener {
        void clickBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifeCycleEvent.CREATE);
        setContentLayout();
        // Binding must follow setContentLayout because ButterKnife looks up views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        initBarColor();
        initView();
        initEvent();
        obtainData();
    }

    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }

    /**
     * 默认状态栏为标题栏颜色，子类可覆盖
     */
    public void initBarColor() {
        // Alpha 0 keeps the toolbase color as it is.
        setStatusBarColor(getResourceColor(R.color.toolbase), 0);
    }

    /**
     * @param statusColor 状态栏颜色
     * @param statusAlpha 状态栏上叠加的黑色透明度 0-255（0 为原色）
     * @param navColor    导航栏颜色
     * @param navAlpha    导航栏上叠加的黑色透明度 0-255
     */
    public void setBarColor(int statusColor, int statusAlpha, int navColor, int navAlpha) {
        setStatusBarColor(statusColor, statusAlpha);
        Window window = getWindow();
        // The window must draw system bar backgrounds for setNavigationBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(calculateColor(navColor, navAlpha));
    }

    /**
     * @param color 状态栏颜色
     * @param alpha 叠加的黑色透明度 0-255（0 为原色）
     */
    public void setStatusBarColor(int color, int alpha) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The window must draw system bar backgrounds and must not have a translucent status bar,
        // or setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(calculateColor(color, alpha));
    }

    private static int calculateColor(int color, int alpha) {
        // Alpha 0 returns the color untouched, keeping its own alpha; every other value yields a
        // fully opaque color.
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded. With alpha 51 the factor is 0.8, so
        // red 255 becomes (int)(204 + 0.5) = 204: the color blended with black at 20%.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }

    /**
     * 隐藏（true）或显示标题栏；隐藏须在 setContentView 之前调用
     */
    public void hideBar(boolean hide) {
        if (hide) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifeCycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifeCycleEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are sent before super, so subscribers react while the activity
        // is still in its earlier state.
        lifecycleSubject.onNext(LifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifeCycleEvent.DESTROY);
        // Unbinding drops ButterKnife's view references; resetting to null keeps a repeated call
        // from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        // These thin wrappers let presenters reach context, strings, colors and drawables through
        // the IBaseActivity interface.
        return this;
    }

    @Override
    public String getResourceString(int stringRid) {
        return getString(stringRid);
    }

    @Override
    public String getResourceString(int stringRid, Object... formatArgs) {
        return getString(stringRid, formatArgs);
    }

    @Override
    public int getResourceColor(int colorRid) {
        return ContextCompat.getColor(this, colorRid);
    }

    @Override
    public Drawable getResourceDrawable(int drawRid) {
        return ContextCompat.getDrawable(this, drawRid);
    }
}
