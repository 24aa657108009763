/*
 * Loads the user-center data and keeps its ValueBean. The bean's userCenterList, a JSON array
 * string, is parsed into UserCenterRes entries for the view. upData and feedback read the stored
 * bean, so they need a code-0 getConfigGlobal response first. The class also handles ticket
 * refresh, logout and opening web entries.
 */
package com.renvanex.aq.mobilecenter.presenter;

import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.UserCenterModel;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserCenterRes;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserFeedbaskRes;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IUserCenterView;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserCenterPresenter extends BasePresenter<IUserCenterView> {
	/**
	 * Null until the first code-0 user-center response.
	 */
	private UserRes.ValueBean valueBean;

	public UserCenterPresenter(IUserCenterView iView) {
		super(iView);
	}

	public void getConfigGlobal(long timestamp) {
		try {
			// The timestamp is passed undivided. An InvalidTicketException from this call is
			// logged and reported as an invalid ticket.
			UserCenterModel.getInstance().getUserCenterData(timestamp, new GenericsCallback<UserRes>(new JsonGenericsSerializator()) {
				@Override
				public void onError(Call call, Exception e, int id) {
					mIView.onFail();
				}
				@Override
				public void onResponse(UserRes response, int id) {
					LogUtil.e(response);
					if (response.getCode() == 0) {
						valueBean = response.getValue();
						toUserCenterResJsonArray(valueBean.getUserCenterList());
					} else if (response.getCode() == 1) {
						mIView.onInvalidTicket();
					} else {
						ToastUtil.show(response.getMessage());
						mIView.onFail();
					}
				}
			}, mIView.getLifeSubject());
		} catch (InvalidTicketException ie) {
			LogUtil.e(ie.getMessage());
			mIView.onInvalidTicket();
		}
	}
	/**
	 * 将字符串转换成JsonArry,然后转成实体类
	 */
	private void toUserCenterResJsonArray(String str) {
		// The trimmed string must parse as a JSON array, and each element is mapped to
		// UserCenterRes with Gson. Any exception, including a null str failing on trim, is only
		// logged, and the view is not called.
		try {
			Gson gson = new Gson();
			str = str.trim();
			JsonParser jsonParser = new JsonParser();
			JsonArray jsonArray = jsonParser.parse(str).getAsJsonArray();
			List<UserCenterRes> userCenterResList = new ArrayList<>();
			for (JsonElement json : jsonArray) {
				UserCenterRes userCenterRes = gson.fromJson(json, UserCenterRes.class);
				userCenterResList.add(userCenterRes);
			}
			mIView.getUserInfo(userCenterResList);
		} catch (Exception e) {
			LogUtil.e(e.getMessage());
		}
	}


	public void getTicket(long timestamp) {
		TicketModel.getInstance().getTicket(timestamp, new TicketModel.TicketCallback() {
			@Override
			public void onSuccess() {
				mIView.onTicketSuccess();
			}

			@Override
			public void onFail() {
				mIView.onFail();
			}
		}, mIView.getLifeSubject());
	}

	public void toActivity(UserCenterRes userCenterRes) {
		String appType=userCenterRes.getAppType();
		// Only entries whose appType is "web" open anything. Other types are ignored.
		if(appType.equals("web")){
			mIView.toWeb(userCenterRes.getUrl());
		}
	}

	public void setUp(boolean b) {
		// true clears the stored user and then notifies the view. false only shows a toast.
		if(b){
			UserSp.getInstance().clearUser();
			mIView.setUp();
		}else {
			ToastUtil.show("取消注销");
		}
	}

	public boolean upData(boolean isUpLoad) {

		// The server's androidPackageVersion must parse as a long. For example, installed code 12
		// and server "13" give true.
		boolean isUp=CommonUtil.getVersionCode()<Long.parseLong(valueBean.getAndroidPackageVersion())?true:false;
		if(isUp) {
			// The prompt appears only when isUpLoad is set, but the result is returned either way,
			// so callers can just check.
			if(isUpLoad)mIView.upLoadApp();
		}
		return isUp;
	}

	public void feedback() {
		// The stored feedbackMail string is converted by UserFeedbaskRes into the object handed to
		// the view.
		mIView.onFeedback(new UserFeedbaskRes().getJsonObjFromStr(valueBean.getFeedbackMail()));
	}
}
