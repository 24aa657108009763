/*
 * Backs the home screen. It loads the user's app grid and article, the ad banner, task data and
 * global config through the model singletons, and passes results to IMainView. Responses fill
 * mainItemList, adBeanList and articelBean. The click and news methods later read these fields, so
 * they rely on the matching load having succeeded first. Every network call passes the view's
 * lifecycle subject to the model.
 */
package com.renvanex.aq.mobilecenter.presenter;

import android.text.TextUtils;

import com.renvanex.aq.mobilecenter.model.MainModel;
import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.UserCenterModel;
import com.renvanex.aq.mobilecenter.model.entity.event.MainEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.main.AdRes;
import com.renvanex.aq.mobilecenter.model.entity.res.main.MainRes;
import com.renvanex.aq.mobilecenter.model.entity.res.main.MainTaskRes;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.ConfigGlobalSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IMainView;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.adapter.main.MultiMainItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainPresenter extends BasePresenter<IMainView> {
	/**
	 * Grid items for the view. They are cleared and rebuilt on each code-0 config response, and
	 * clickAppList reads them by the same positions the view shows.
	 */
	private List<MultiMainItem> mainItemList = new ArrayList<>();
	/**
	 * Banner image URLs, kept in the same order as adBeanList so one banner position indexes both
	 * lists.
	 */
	private List<String> urlAdList = new ArrayList<>();
	private List<MainRes.ValueBean.MyAppListBean>appListBeans;
	private MainRes.ValueBean.ArticelBean articelBean;
	private List<AdRes.ValueBean> adBeanList;

	public MainPresenter(IMainView view) {
		super(view);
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

	public void getConfigUser( long timestamp) {
		try {
			// The timestamp is integer-divided by 1000 before sending (1234567 becomes 1234). An
			// InvalidTicketException thrown by this call is caught below.
			MainModel.getInstance().getConfigUser(timestamp/1000, new GenericsCallback<MainRes>(new JsonGenericsSerializator()) {
				@Override
				public void onError(Call call, Exception e, int id) {
				mIView.onFail();
				}
				@Override
				public void onResponse(MainRes response, int id) {
					// Code 0 updates the grid, 1 reports an invalid ticket, and any other code
					// except 30002 toasts the server message and fails.
					if (response.getCode() == 0) {
						mainItemList.clear();
						appListBeans = response.getValue().getMyAppList();
						articelBean = response.getValue().getArticel();

						// The photo path and name go to UserSp before the view is notified, so the
						// view can read them from there.
						UserSp.getInstance().savePhotoPath(response.getValue().getUserInfo().getPhoto());
						UserSp.getInstance().saveUsernameWithChinese(response.getValue().getUserInfo().getUserNameWithoutDomain());
						// Runs after the clear and the appListBeans assignment, so the grid holds
						// only this response's apps.
						toItemList();
						mIView.onSuccess(mainItemList,articelBean);
					} else if (response.getCode() == 30002) {
						// code 30002 is deliberately ignored
					} else if (response.getCode() == 1) {
						mIView.onInvalidTicket();
					}else {
						ToastUtil.show(response.getMessage());
						mIView.onFail();
					}
				}
			}, mIView.getLifeSubject());
		} catch (InvalidTicketException ie) {
			mIView.onInvalidTicket();
		}


	}

	/**
	 * Adds one type-2 item per app, then always appends a single type-6 item last. For example,
	 * three apps give four items with the type-6 item at index 3, and a null or empty app list
	 * gives just that one item.
	 */
	private void toItemList() {
		if (appListBeans != null && appListBeans.size() > 0) {
			for (MainRes.ValueBean.MyAppListBean bean:appListBeans) {
				MultiMainItem.MainItem mainItem=new MultiMainItem.MainItem(bean.getName(),bean.getIcon(),bean.getUrl());
				MultiMainItem mainImg = new MultiMainItem(2, 1, mainItem);
				mainItemList.add(mainImg);
			}
		}
		MultiMainItem.MainItem mainItem=new MultiMainItem.MainItem("更多");
		MultiMainItem mainImgMore = new MultiMainItem(6, 1, mainItem);
		mainItemList.add(mainImgMore);
	}

	public void getAdData(long timestamp) {

		try {
			// Same divide-by-1000 timestamp as getConfigUser. A NullException is only logged, so
			// the view gets no callback in that case.
			MainModel.getInstance().getAdData(timestamp/1000, new GenericsCallback<AdRes>(new JsonGenericsSerializator()) {
				@Override
				public void onError(Call call, Exception e, int id) {
					mIView.onFail();
				}
				@Override
				public void onResponse(AdRes response, int id) {
					if (response.getCode() == 0) {
						// May be null or empty; toUrlList then hands the view an empty list.
						adBeanList = response.getValue();
						toUrlList();
					} else {
						mIView.onFail();
					}
				}
			}, mIView.getLifeSubject());
		} catch (InvalidTicketException ite) {
			mIView.onInvalidTicket();
		} catch (NullException ne) {
			LogUtil.e(ne.getMessage());
		}

	}
	private void  toUrlList(){
		// Cleared first so repeated loads replace the URLs rather than appending to them.
		urlAdList.clear();
		if(adBeanList==null||adBeanList.size()==0){
			mIView.onAdSuccess(urlAdList);
			return;
		}
		for(AdRes.ValueBean bean:adBeanList){
			urlAdList.add(bean.getImgUrl());
		}
		mIView.onAdSuccess(urlAdList);
	}
	public void getConfigGlobal(long timestamp){
	UserCenterModel.getInstance().getUserCenterData(timestamp, new GenericsCallback<UserRes>(new JsonGenericsSerializator()) {
		@Override
		public void onError(Call call, Exception e, int id) {
			mIView.onFail();
		}

		@Override
		public void onResponse(UserRes response, int id) {
			if(response.getCode()==0){
				// Compares the server's versions value with the stored one before saveConfigGlobal
				// overwrites it. Reversing these two lines would make the two values always match.
				boolean upConfigGlobal=response.getValue().getVersions().equals(ConfigGlobalSp.getInstance().getVersions())?false:true;
				ConfigGlobalSp.getInstance().saveConfigGlobal(response.getValue());
				mIView.onConfigGlobalSuccess(upConfigGlobal);
			}else{
				LogUtil.e(response.getMessage());
				ToastUtil.show(response.getMessage());
			}
		}
	}, mIView.getLifeSubject());
}

	public void toNews() {
		mIView.toWebActivity(articelBean.getLinkUrl());
	}

	public void toMoreNews() {
		mIView.toWebActivity(articelBean.getMoreLinkUrl());
	}

	/**
	 * position is a mainItemList index. A type-6 item posts a MainEvent, a type-2 item opens its
	 * link, and any other type does nothing.
	 */
	public void clickAppList(int position) {
		MultiMainItem multiMainItem=mainItemList.get(position);
		if(multiMainItem.getItemType()==6){
			EventBusUtil.postEvent(new MainEvent(1,"main_to_which"));
		}else if(multiMainItem.getItemType()==2){
			mIView.toWebActivity(multiMainItem.getMainItem().getLinkUrl());
		}
	}

	public void clickAdBanner(int position) {
		// position indexes adBeanList, which matches urlAdList order. An empty link opens nothing.
		String urlWeb=adBeanList.get(position).getLinkUrl();
		if(!TextUtils.isEmpty(urlWeb)){
			mIView.toWebActivity(urlWeb);
		}
	}

	public void getTaskData(long timestamp){
		try {
			MainModel.getInstance().getTaskData(timestamp/1000, new GenericsCallback<MainTaskRes>(new JsonGenericsSerializator()) {
				@Override
				public void onError(Call call, Exception e, int id) {
					mIView.onFail();
				}
				@Override
				public void onResponse(MainTaskRes response, int id) {
					if (response.getCode() == 0) {
						// The value becomes a String by concatenation, so 5 is passed as "5".
						mIView.onTaskSuccess(response.getValue()+"");
					} else {
						mIView.onFail();
					}
				}
			}, mIView.getLifeSubject());
		} catch (InvalidTicketException ite) {
			mIView.onInvalidTicket();
		} catch (NullException ne) {
			LogUtil.e(ne.getMessage());
		}
}
}
