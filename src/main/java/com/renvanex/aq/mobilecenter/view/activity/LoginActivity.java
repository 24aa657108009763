/*
 * Drives login through MemDetailPresenter, which calls back into this activity at each step. The
 * steps are: request a code from the email and phone fields, log in with the typed code, then
 * getcheck, getTicket, deviceToken and getConfigGlobal, each given timeTep, and finally go, which
 * ends in toMain or toBackAtivity. timeTep is filled from the sticky DynamicEvent delivered once
 * initEvent registers with the event bus, so the presenter steps use whatever that event last
 * carried.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import chat.rocket.android.app.iView.IMemDetailView;
import chat.rocket.android.app.presentation.MemDetailPresenter;

import cn.jpush.android.api.JPushInterface;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.NewUserEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.UpdateAppwidgetEvent;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.widget.EmailAutoCompleteTextView;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录：邮箱和手机号取验证码，凭验证码登录，然后校验、取 ticket、上传设备信息、取全局配置，进入首页
 */
public class LoginActivity extends BaseActivity implements IMemDetailView {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.login_email)
    EmailAutoCompleteTextView loginEmail;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.login_get_code)
    Button loginGetCode;

    private MemDetailPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view and reports every result through the
        // callbacks below.
        presenter = new MemDetailPresenter(this);
    }

    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
    }

    @Override
    protected void obtainData() {
    }

    @OnClick({R.id.login_get_code, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_get_code:
                // Both trimmed fields are sent, even when one of them is empty.
                presenter.getCode(loginEmail.getText().toString().trim(), loginPhone.getText().toString().trim());
                break;
            case R.id.login_btn:
                presenter.login(loginCode.getText().toString().trim());
                break;
        }
    }

    /**
     * Because the subscription is sticky, the last DynamicEvent posted before this screen opened
     * is delivered as soon as register runs. Each later post overwrites timeTep.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        timeTep = event.getCurrentMillsTime();
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.show("验证码已发送");
    }

    @Override
    public void getCodeFail(String t) {
        ToastUtil.show(t);
    }

    /**
     * 登录信息已保存：动态密码换成新用户的，再做登录校验
     */
    @Override
    public void onLoginSuccess() {
        // Both events are posted before getcheck, so their receivers act on the new login whatever
        // the later steps return.
        EventBusUtil.postEvent(new NewUserEvent());
        EventBusUtil.postEvent(new UpdateAppwidgetEvent());
        presenter.getcheck(timeTep);
    }

    @Override
    public void onLoginFail(String t) {
        ToastUtil.show(t);
    }

    /**
     * 校验通过，用户的手机别名作推送别名（注销时改回 "0"），然后取 ticket
     */
    @Override
    public void onCheckSuccess(String userid) {
        JPushInterface.setAlias(getApplicationContext(), 1, userid);
        // The ticket request starts only after the alias call, and its outcome arrives in
        // onTicketSuccess or onInvalidTicket.
        presenter.getTicket(timeTep);
    }

    @Override
    public void onTicketSuccess() {
        // deviceToken and getConfigGlobal are started before go, and nothing here waits for their
        // results.
        presenter.deviceToken(timeTep);
        presenter.getConfigGlobal(timeTep);
        presenter.go();
    }

    @Override
    public void onInvalidTicket() {
        // An invalid ticket triggers a fresh getTicket with the same timeTep.
        presenter.getTicket(timeTep);
    }

    @Override
    public void onFail() {
    }

    @Override
    public void toMain() {
        MainActivity.start(this);
        // RESULT_OK reaches a caller that used start(activity, requestCode); one started with
        // start(context) gets no result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void toBackAtivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, TAG);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further DynamicEvent deliveries to a finished
        // activity.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
