/*
 * Fingerprint verification screen, opened through start with a flag that decides where a
 * successful match leads. initView shows a dialog that cannot be cancelled by back press and
 * starts identification with avaliableTimesGlob attempts. The listener callbacks update that
 * count, route on success, and set isClick when identification fails or the sensor is locked. Taps
 * on the fingerprint icon then resume, restart or fall back to a login dialog, depending on
 * isClick, the dialog state and isCloseScreen, which onPause sets. A GestureErrorEvent from
 * EventBus clears the stored user and sends the user to login.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.GestureErrorEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.MaterialDialogUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.tendcloud.tenddata.TCAgent;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyFingerActivity extends BaseActivity {
    private static final String TAG = "VerifyFingerActivity";

    @BindView(R.id.iv_verify_finger)
    ImageView ivVerifyFinger;
    @BindView(R.id.tv_verify_finger)
    TextView tvVerifyFinger;
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Stays -1 when the intent has no flag; in that case a successful match matches neither branch
     * in onSucceed and the activity stays open.
     */
    private int mFlag = -1;
    private Dialog dialog;
    /**
     * Set true once identification has failed or the sensor is locked; only its false state lets a
     * tap simply resume identification.
     */
    private boolean isClick;
    /**
     * Set by every onPause and cleared only when a tap restarts identification; it lets a failed
     * session be retried after the screen has left the foreground.
     */
    private boolean isCloseScreen;
    /**
     * Attempt count handed to startIdentify; onNotMatch lowers it to the remaining count, so a
     * later initVerify restarts with what is left instead of a full 3.
     */
    private int avaliableTimesGlob=3;

    /**
     * @param context
     * @param flag    flag=1：验证成功后进入首页；flag=2：验证成功后关闭页面
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, VerifyFingerActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_verify_finger);
    }

    @Override
    protected void initView() {
        mFingerprintIdentify = new FingerprintIdentify(VerifyFingerActivity.this);
        mFlag = getIntent().getIntExtra("flag", -1);
        dialog = new Dialog(this,R.style.Dialog);
        dialog.setContentView(R.layout.item_dialog);
        dialog.setCancelable(false);
        // The dialog is shown first, so the isShowing check below normally passes and
        // identification starts immediately.
        dialog.show();
        final TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancel leaves isClick false, so a later tap on the icon takes the resume path
                // rather than the failure path.
                mFingerprintIdentify.cancelIdentify();
            }
        });
        if (dialog.isShowing()){
            initVerify();
        }

    }

    private void initVerify() {


        mFingerprintIdentify.startIdentify(avaliableTimesGlob, new BaseFingerprint.IdentifyListener() {

            @Override
            public void onSucceed() {
                // Resets the budget so a later verification starts again from three attempts.
                avaliableTimesGlob=3;
                if (1 == mFlag) {
                    //用户登录
                    try {
                        // The returned name is not used; the call only checks that a user is
                        // stored, since a NullException sends the user to login instead.
                        UserSp.getInstance().getUserName();
                        Intent intent = new Intent(VerifyFingerActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    } catch (NullException e) {

                        Intent intent = new Intent(VerifyFingerActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (2 == mFlag) {

                    finish();
                }


            }

            @Override
            public void onNotMatch(int availableTimes) {
                ToastUtil.show("\u9a8c\u8bc1\u5931\u8d25\uff0c\u60a8\u8fd8\u6709" + availableTimes + "\u6b21\u673a\u4f1a");
                // Example: with 3 allowed, one wrong finger reports 2, and 2 is stored for any
                // restart.
                avaliableTimesGlob=availableTimes;
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {

                ToastUtil.show("\u9a8c\u8bc1\u5931\u8d25\u6307\u7eb9\u6682\u88ab\u9501\u5b9a");
                // Marks the session as failed, so the next tap on the icon is handled by the retry
                // or login branch.
                isClick = true;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }


            }

            @Override
            public void onStartFailedByDeviceLocked() {

                ToastUtil.show("\u9a8c\u8bc1\u5931\u8d25\uff0c\u6307\u7eb9\u5df2\u88ab\u9501\u5b9a");
                isClick = true;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (mFingerprintIdentify!=null){
                    // Unlike onFailed, this path also cancels the identifier explicitly.
                    mFingerprintIdentify.cancelIdentify();
                }
            }
        });
    }

    @Override
    protected void obtainData() {


    }

    @Override
    protected void initEvent() {
        // Paired with the unregister in onDestroy; without it, onEvent never receives
        // GestureErrorEvent.
        EventBusUtil.register(this);
    }


    @OnClick({R.id.iv_verify_finger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_verify_finger:
                if (!isClick) {
                    //重新解锁 如果屏幕没有关闭 不用重新验证
                    if (!dialog.isShowing()) {
                        mFingerprintIdentify.resumeIdentify();
                        dialog.show();
                    }

                } else {
                    //解锁失败之后  用户关闭屏幕之后将要做的操作
                    if (isCloseScreen) {
                        if (!dialog.isShowing()) {
                            initVerify();
                            isCloseScreen=false;
                            dialog.show();
                        }

                    } else {
                        // Reached after a failure without leaving the screen; it offers re-login
                        // instead of another scan.
                        MaterialDialogUtils.showToLoginDialog("\u89e3\u9501\u5931\u8d25", "\u89e3\u9501\u5931\u8d25\uff0c\u9700\u8981\u91cd\u65b0\u767b\u9646", this);

                    }

                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(VerifyFingerActivity.this, TAG);
        isCloseScreen=true;

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground stops both the dialog and the sensor, so onViewClicked finds the
        // dialog hidden on return.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(VerifyFingerActivity.this, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so starting LoginActivity and finishing here is done on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GestureErrorEvent gestureErrorEvent) {
        //清空账号缓存，并且跳出登录页面
        UserSp.getInstance().clearUser();
        LoginActivity.start(this);
        finish();
    }
}
