/*
 * Runs the launch screen. setAnim fades the launch image from 0.4 to full opacity over 1500 ms and
 * then tells the view to continue. go then picks the next screen.
 */
package com.renvanex.aq.mobilecenter.presenter;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.renvanex.aq.mobilecenter.model.entity.sp.GestureSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.ISplashView;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;

public class SplashPresenter extends BasePresenter<ISplashView> {
	private final static String TAG = "SplashPresenter";
	public SplashPresenter(ISplashView view) {
		super(view);
	}
	public void setAnim(final ImageView launch_face) {
		AlphaAnimation alpha = new AlphaAnimation(0.4F, 1.0F);
		alpha.setDuration(1500);
		launch_face.startAnimation(alpha);

		alpha.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mIView.startAnim();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	/**
	 * The checks run in priority order: the finger flag wins even when the gesture flag is also
	 * set, and only with both off does a stored user choose main over login.
	 */
	public void go() {
		if(GestureSp.getInstance().getFingerFlg()){
			mIView.toVerifyFinger();
		}else if (GestureSp.getInstance().getGestureFlag()) {
			mIView.toClosePatternPsw();
		} else {
			try{
				// throws NullException when no user is stored
				String userName=UserSp.getInstance().getUserName();
				// Only whether getUserName throws matters here. The returned name is not read.
				mIView.toMain();
			}catch (NullException ne){
				mIView.toLogin();
			}

		}

	}
}
