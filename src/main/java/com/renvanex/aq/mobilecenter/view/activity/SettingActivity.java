/*
 * Shows the fingerprint and gesture-lock switches and keeps their images in step with the flags
 * stored in GestureSp. initView creates the FingerprintIdentify helper, draws the switches from
 * the stored flags and builds the verification dialog once. Switching fingerprint either way needs
 * a successful scan in that dialog, and the stored flag is then flipped. Gesture changes are
 * handed to SettingPatternPswActivity or ClosePatternPswActivity. onActivityResult redraws from
 * GestureSp for request code 1. After a lockout, isClick makes further fingerprint taps show only
 * a message.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.sp.GestureSp;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.tendcloud.tenddata.TCAgent;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * ClassName  SettingActivity
 * 设置activity
 */
public class SettingActivity extends BaseActivity {
    private static final String TAG = "SettingActivity";
    @BindView(R.id.setting_zhiwen_switch)
    ImageView settingZhiwenSwitch;
    @BindView(R.id.setting_shoushi_switch)
    ImageView settingShoushiSwitch;
    @BindView(R.id.setting_zhiwen_hide)
    TextView zhiwenhide;
    @BindView(R.id.setting_shoushi_setting)
    RelativeLayout settingShoushiSetting;
    /**
     * Whether fingerprint hardware exists, read once in initData and used to choose between the
     * switch and the hint text.
     */
    private boolean hardwareEnable;
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Built once in initVerifyFingerDialog; onViewClicked calls dialog.isShowing, so initView must
     * have run first.
     */
    private Dialog dialog;
    /**
     * Set to true by either lockout callback; while it is true, a tap on the fingerprint switch
     * shows the locked toast instead of opening the dialog.
     */
    private boolean isClick;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void obtainData() {
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        mFingerprintIdentify = new FingerprintIdentify(this);
        initData();
        initVerifyFingerDialog();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // On devices without fingerprint hardware the switch is hidden and the zhiwenhide text is
        // shown in its place.
        hardwareEnable = mFingerprintIdentify.isHardwareEnable();
        if (hardwareEnable) {
            zhiwenhide.setVisibility(View.GONE);
            settingZhiwenSwitch.setVisibility(View.VISIBLE);
        } else {
            zhiwenhide.setVisibility(View.VISIBLE);
            settingZhiwenSwitch.setVisibility(View.GONE);
        }
        // The gesture settings row is visible only while the gesture lock is on.
        if (GestureSp.getInstance().getGestureFlag()) {
            settingShoushiSwitch.setImageResource(R.mipmap.auto_bidding_on);
            settingShoushiSetting.setVisibility(View.VISIBLE);
        } else {
            settingShoushiSwitch.setImageResource(R.mipmap.auto_bidding_off);
            settingShoushiSetting.setVisibility(View.GONE);
        }
        // The fingerprint switch image always reflects the stored flag, so calling initData again
        // redraws it from the latest value.
        if (GestureSp.getInstance().getFingerFlg()) {
            settingZhiwenSwitch.setImageResource(R.mipmap.auto_bidding_on);
        } else {
            settingZhiwenSwitch.setImageResource(R.mipmap.auto_bidding_off);
        }
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.setting_zhiwen_switch, R.id.setting_shoushi_switch, R.id.setting_shoushi_setting, R.id.setting_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_zhiwen_switch:
                // Three outcomes: fingerprint available and no lockout opens the dialog if it is
                // not already showing; a lockout shows a locked toast; otherwise the user is asked
                // to enroll a fingerprint first.
                if (mFingerprintIdentify.isFingerprintEnable()) {
                    if (!isClick) {
                        if (!dialog.isShowing()) {
                            dialogShow();
                        }
                    } else {
                        ToastUtil.show("识别失败，被锁定");
                    }
                } else {
                    ToastUtil.show("请先去录入指纹");
                }
                break;
            case R.id.setting_shoushi_switch:
                // With the gesture lock off, SettingPatternPswActivity is started for request code
                // 1 so the user can draw a gesture; with it on, ClosePatternPswActivity handles
                // the change.
                if (!GestureSp.getInstance().getGestureFlag()) {
                    SettingPatternPswActivity.start(this, 0, 0, 1);
                } else
                    ClosePatternPswActivity.start(this, 1, 1);
                break;
            case R.id.setting_shoushi_setting:
                // The settings row also goes to ClosePatternPswActivity, but with 2 instead of 1
                // as its first argument.
                ClosePatternPswActivity.start(this, 2, 1);
                break;
            case R.id.setting_back:
                finish();
                break;
        }
    }

    private void initVerifyFingerDialog() {
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.item_dialog);
        dialog.setCancelable(false); //禁止用户取消对话框
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        // Cancel both dismisses the dialog and stops the scan, so the sensor is not left listening
        // behind a closed dialog.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                dialog.dismiss();
                mFingerprintIdentify.cancelIdentify(); //取消对指纹的扫描
            }
        });
    }

    private void dialogShow() {
        dialog.show();
        // Scanning starts only if the dialog actually became visible.
        if (dialog.isShowing()) {
            initVerify();
        }
    }

    private void initVerify() {
        //开始指纹识别
        mFingerprintIdentify.startIdentify(3, new BaseFingerprint.IdentifyListener() {
            @Override
            public void onSucceed() {//验证成功
                // Success flips the stored flag, so on becomes off and off becomes on. The image
                // set here is overwritten straight away by initData, which redraws from the new
                // flag.
                if (GestureSp.getInstance().getFingerFlg()) {
                    settingZhiwenSwitch.setImageResource(R.mipmap.auto_bidding_on);
                    ToastUtil.show("指纹验证功能已取消");
                    GestureSp.getInstance().putFingerFlg(false);
                } else {
                    settingZhiwenSwitch.setImageResource(R.mipmap.auto_bidding_off);
                    ToastUtil.show("指纹验证功能已打开");
                    GestureSp.getInstance().putFingerFlg(true);
                }
                initData();
                dialog.dismiss();
            }

            @Override
            public void onNotMatch(int availableTimes) { //提示剩余的可用次数
                // availableTimes is the number of tries left; with a cap of 3, a first mismatch
                // would report 2.
                ToastUtil.show("验证失败，您还有" + availableTimes + "次机会");
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {//验证失败，指纹被锁定
                ToastUtil.show("验证失败指纹暂被锁定");
                // A lockout after failed attempts records isClick, closes the dialog if it is open
                // and stops the scan.
                isClick = true;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                mFingerprintIdentify.cancelIdentify(); //取消对指纹的扫描
            }

            @Override
            public void onStartFailedByDeviceLocked() {//设备被锁定，无法开始识别
                // Also sets isClick when the sensor is already locked before scanning can begin.
                isClick = true;
                ToastUtil.show("验证失败，指纹已被锁定");
                mFingerprintIdentify.cancelIdentify(); //取消对指纹的扫描
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and the result code and data are ignored, so the
        // switches are redrawn whether the gesture screen finished normally or the user backed
        // out.
        switch (requestCode) {
            case 1: {
                initData();
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the TCAgent page record started in onResume.
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the TCAgent page record under TAG.
        TCAgent.onPageStart(this, TAG);
    }
}
