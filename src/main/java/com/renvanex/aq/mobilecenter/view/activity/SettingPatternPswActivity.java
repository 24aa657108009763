/*
 * Lets the user draw a new gesture lock in ChaosGestureView. When the view reports step 100, the
 * gesture lock is recorded as on in GestureSp and the screen finishes. start opens it for a
 * result, passing a jump flag and a flag that initView reads into mJumpFlg and mFlag; the caller
 * gets its request code back in onActivityResult when this screen finishes.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.sp.GestureSp;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.widget.ChaosGestureView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class SettingPatternPswActivity extends BaseActivity implements ChaosGestureView.GestureCallBack {
    private static final String TAG = "SettingPatternPswActivity";
    private static final String JUMPFLGSTR = "jumpFlgStr";
    private static final String FLAGSTR = "flagStr";
    @BindView(R.id.settingpatternpsw_gesture)
    ChaosGestureView settingpatternpswGesture;
    private int mJumpFlg;
    private int mFlag;

    /**
     * requestCode is returned to the caller's onActivityResult; SettingActivity passes 1, which
     * makes it redraw its switches.
     */
    public static void start(Activity activity, int jumpFlg, int flag, int requestCode) {
        Intent intent = new Intent(activity, SettingPatternPswActivity.class);
        intent.putExtra(JUMPFLGSTR, jumpFlg);
        intent.putExtra(FLAGSTR, flag);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void obtainData() {

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_setting_pattern_psw);
    }

    @Override
    protected void initView() {
        // Both extras default to 0 when absent.
        mJumpFlg = getIntent().getIntExtra(JUMPFLGSTR, 0);
        mFlag = getIntent().getIntExtra(FLAGSTR, 0);
        settingpatternpswGesture.setGestureCallBack(this);
        // clearCache runs each time the screen is set up, after the callback is attached and
        // before the user draws.
        settingpatternpswGesture.clearCache();
    }

    @Override
    protected void initEvent() {
    }

    @OnClick(R.id.settingpatternpsw_back)
    public void onViewClicked() {
        // Leaving this way stores nothing, so the gesture flag stays as it was and the caller
        // simply redraws.
        finish();
    }

    @Override
    public void gestureVerifySuccessListener(int nextStep, List<ChaosGestureView.GestureBean> passList, boolean isLimit) {
        // Only step 100 is acted on; any other step leaves the screen open and the drawing to the
        // view.
        switch (nextStep) {
            case 100:
                // The flag is stored before finish, so SettingActivity's onActivityResult, which
                // rereads GestureSp, sees the gesture lock as on.
                GestureSp.getInstance().putGestureFlag(true);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Ends the TCAgent page record started in onResume.
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    protected void onResume() {
        // Starts the TCAgent page record under TAG.
        super.onResume();
        TCAgent.onPageStart(this, TAG);
    }
}
