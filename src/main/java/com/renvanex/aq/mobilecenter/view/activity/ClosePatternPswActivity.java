/*
 * Screen that asks the user to draw the stored gesture pattern, then acts on success according to
 * an integer flag passed through start. ChaosGestureView reports success to
 * gestureVerifySuccessListener and failure to onError, which offers a dialog to log in again. A
 * GestureErrorEvent arriving over EventBus, which is registered in initEvent and unregistered in
 * onDestroy, clears the stored user and opens login. Pressing back finishes the screen and exits
 * the process.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.GestureErrorEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.GestureSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.MaterialDialogUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.widget.ChaosGestureView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:关闭手势密码页面
 */

public class ClosePatternPswActivity extends BaseActivity implements ChaosGestureView.GestureCallBack
        , ChaosGestureView.GestureErrorCallback {

    private static String TAG = "ClosePatternPswActivity";
    private static final String GESTUREFLG = "gestureFlg";
    @BindView(R.id.close_pattern_user_name)
    TextView closePatternUserName;
    @BindView(R.id.close_pattern_gesture)
    ChaosGestureView closePatternGesture;
    /**
     * Stays -1 when the extra is missing; no branch matches -1, so a successful gesture then does
     * nothing.
     */
    private int mFlag = -1;

    /**
     * Launched for a result; onActivityResult closes this screen whenever an activity it started
     * returns RESULT_OK.
     */
    public static void start(Activity activity, int flag, int requestCode) {

        Intent intent = new Intent(activity, ClosePatternPswActivity.class);
        intent.putExtra(GESTUREFLG, flag);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_close_pattern_psw);
    }

    @Override
    protected void initView() {

        mFlag = getIntent().getIntExtra(GESTUREFLG, -1);


        // The empty catch leaves the name label unchanged when UserSp throws NullException because
        // no user is stored.
        try {
            closePatternUserName.setText(UserSp.getInstance().getUserNameWithChinese());
        } catch (com.renvanex.aq.mobilecenter.utils.exception.NullException e) {

        }

        closePatternGesture.setGestureCallBack(this);
        closePatternGesture.setErrorCallback(this);
        closePatternGesture.clearCacheLogin();
    }


    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
    }

    @Override
    protected void obtainData() {

    }


    @Override
    public void gestureVerifySuccessListener(int num, List<ChaosGestureView.GestureBean> gestures, boolean needInit) {
        // Acts only when needInit is true. Flag 1 turns the gesture flag off, clears the pattern
        // and goes to MainActivity. Flag 2 opens SettingPatternPswActivity to set a new pattern.
        // Flag 3 goes to MainActivity if a user is stored, otherwise to login. Flag 4 just closes
        // this screen.
        if (needInit) {
            if (mFlag == 1) {
                GestureSp.getInstance().putGestureFlag(false);
                closePatternGesture.clearCache();
                ToastUtil.show("清空手势密码成功");
                MainActivity.start(this);
                finish();
            } else if (mFlag == 2) {

                ToastUtil.show("验证手势密码成功,请重新设置");
                SettingPatternPswActivity.start(this, 0, 0, 1);
                finish();
            } else if (mFlag == 3) {

                // getUserName is called only to test whether a user is stored. If it throws
                // NullException, LoginActivity opens and this screen is not finished.
                try {
                    UserSp.getInstance().getUserName();
                    MainActivity.start(this);
                    finish();
                } catch (com.renvanex.aq.mobilecenter.utils.exception.NullException e1) {
                    LoginActivity.start(this);
                }
            } else if (mFlag == 4) {
                finish();
            }
        }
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
    public void onError() {
        MaterialDialogUtils.showToLoginDialog("验证失败", "手势验证失败，是否重新登陆", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GestureErrorEvent errorEvent) {
        // The user data is cleared before LoginActivity is started with request code 200.
        UserSp.getInstance().clearUser();
        LoginActivity.start(this, 200);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();

            // System.exit ends the whole process after finish, so back leaves the app instead of
            // returning to the previous screen.
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
