/*
 * Drives the apps screen. It loads the user's chosen apps and then the full category list from
 * WorkModel, flattens both into MultiWorkItem rows, and hands them to IWorkView. The loads are
 * chained: getMyApp starts getAppView only after its own success, so the chosen apps are stored
 * before any rows are built. In edit mode the chosen apps get their own row list, and addApp,
 * removeApp and swap change myAppBeanList and appIdList in step. editWell then sends appIdList to
 * the server. The fields are state shared across these calls, so positions passed in must match
 * the lists last sent to the view.
 */
package com.renvanex.aq.mobilecenter.presenter;

import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.WorkModel;
import com.renvanex.aq.mobilecenter.model.entity.res.work.AllAppRes;
import com.renvanex.aq.mobilecenter.model.entity.res.work.AppSaveRes;
import com.renvanex.aq.mobilecenter.model.entity.res.work.MyAppRes;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IWorkView;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.adapter.work.MultiWorkItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WorkPresenter extends BasePresenter<IWorkView> {

    /**
     * Categories from the last successful getAppView response; toWorkItem rebuilds all rows from
     * it.
     */
    private List<AllAppRes.ValueBean> valueBeanList = new ArrayList<>();
    /**
     * The user's chosen apps, filled by getMyApp and then edited in place by cheakMyAppList and
     * swap, so it is the source for both row lists.
     */
    private List<MyAppRes.ValueBean> myAppBeanList = new ArrayList<>();

    /**
     * Flattened rows for the all-apps list; positions given to addApp and go index into it, so it
     * must match what the view shows.
     */
    private List<MultiWorkItem> workItemList = new ArrayList<>();
    /**
     * Rows for the edit grid: one header, one row per chosen app, then a blank row in edit mode;
     * removeApp indexes into it.
     */
    private List<MultiWorkItem> myAppList = new ArrayList<>();
    /**
     * Chosen app ids in display order, kept parallel to myAppBeanList; editWell sends this list as
     * the saved order.
     */
    private List<String> appIdList = new ArrayList<>();

    /**
     * Selection state set by addApp or removeApp and read by the private helpers they call, which
     * take no parameters.
     */
    private MultiWorkItem multiWorkItem;
    private MultiWorkItem.WorkItem workItem;

    private boolean isEditState;
    private String appId;
    private boolean isMyApp;


    public WorkPresenter(IWorkView iWorkView) {
        super(iWorkView);
        appIdList.clear();
    }

    /**
     * Passes diffTime to TicketModel unchanged, whereas the WorkModel calls divide it by 1000
     * first.
     */
    public void getTicket(long diffTime) {

        LogUtil.e(diffTime);
        TicketModel.getInstance().getTicket(diffTime, new TicketModel.TicketCallback() {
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

    /**
     * Only started from getMyApp's success branch, which passes the original diffTime, so the
     * division by 1000 is applied once.
     */
    private void getAppView(long diffTime) {
        try {
            WorkModel.getInstance().getAppView(diffTime / 1000, new GenericsCallback<AllAppRes>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mIView.onFail();
                }

                @Override
                public void onResponse(AllAppRes response, int id) {
                    // Code 0 replaces the stored categories and rebuilds the rows, code 1 reports
                    // an invalid ticket, and any other code is a plain failure.
                    if (response.getCode() == 0) {
                        valueBeanList.clear();
                        valueBeanList.addAll(response.getValue());
                        toWorkItem();

                    } else if (response.getCode() == 1) {
                        mIView.onInvalidTicket();
                    } else {
                        mIView.onFail();
                    }
                }
            }, mIView.getLifeSubject());
        } catch (InvalidTicketException e) {
            // An InvalidTicketException thrown by the model call is reported the same way as a
            // response code of 1.
            mIView.onInvalidTicket();
        }
    }

    /**
     * Rebuilds workItemList from scratch. Outside edit mode it also resets appIdList from
     * myAppBeanList and puts a header plus one row per chosen app first; in edit mode that section
     * is left out because toMyItem shows it. Example, not editing, with 2 chosen apps and one
     * category of 3 apps: 1 header + 2 + 1 header + 3 + 1 trailing row gives 8 rows, and position
     * 3 is the category header.
     */
    private void toWorkItem() {
        workItemList.clear();
        if (!isEditState) {
            appIdList.clear();
            if (myAppBeanList.size() > 0) {
                MultiWorkItem.WorkItem workItem = new MultiWorkItem.WorkItem("我的应用");

                MultiWorkItem div = new MultiWorkItem(1, 4, isEditState, workItem);
                workItemList.add(div);

                for (MyAppRes.ValueBean bean : myAppBeanList) {
                    appIdList.add(bean.getId());

                    MultiWorkItem.WorkItem myApp = new MultiWorkItem.WorkItem(bean.getName(), bean.getIcon(), bean.isIsMyApp(), bean.getId(), bean.getUrl());
                    MultiWorkItem multiWorkItemMyApp = new MultiWorkItem(2, 1, isEditState, myApp);
                    workItemList.add(multiWorkItemMyApp);
                }
            }
        }


        // Each category becomes a header row built with 1 and 4, followed by one row per app built
        // with 2 and 1, the same arguments the chosen-app rows use.
        for (AllAppRes.ValueBean bean : valueBeanList) {
            MultiWorkItem.WorkItem workItem = new MultiWorkItem.WorkItem(bean.getCategoryName());
            MultiWorkItem multiWorkItem = new MultiWorkItem(1, 4, isEditState, workItem);
            workItemList.add(multiWorkItem);
            for (AllAppRes.ValueBean.MobileAppListBean appBean : bean.getMobileAppList()) {


                MultiWorkItem.WorkItem item = new MultiWorkItem.WorkItem(appBean.getName(), appBean.getIcon(), appBean.isIsMyApp(), appBean.getId(), appBean.getUrl());
                MultiWorkItem multiWorkItemAll = new MultiWorkItem(2, 1, isEditState, item);
                workItemList.add(multiWorkItemAll);
            }
        }
        // The trailing row with an empty title is added even when there are no categories.
        MultiWorkItem.WorkItem workItem = new MultiWorkItem.WorkItem("");
        MultiWorkItem multiWorkItemAll = new MultiWorkItem(4, 4, isEditState, workItem);
        workItemList.add(multiWorkItemAll);


        mIView.onAllAppSuccess(workItemList);

    }

    /**
     * Entry point for loading: on code 0 it stores the chosen apps and only then requests the
     * categories, so toWorkItem sees both.
     */
    public void getMyApp(long diffTime) {
        try {
            WorkModel.getInstance().getMyApp(diffTime / 1000, new GenericsCallback<MyAppRes>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mIView.onFail();
                }

                @Override
                public void onResponse(MyAppRes response, int id) {
                    if (response.getCode() == 0) {
                        myAppBeanList.clear();
                        myAppBeanList.addAll(response.getValue());
                        getAppView(diffTime);
                    } else if (response.getCode() == 1) {
                        mIView.onInvalidTicket();
                    } else {
                        mIView.onFail();
                    }
                }
            }, mIView.getLifeSubject());
        } catch (InvalidTicketException e) {
            mIView.onInvalidTicket();
        }
    }

    /**
     * Sends the id list s. Unlike the loads, any non-zero code, including 1, goes to onSaveAppFail
     * rather than onInvalidTicket.
     */
    public void appSave(long diffTime, List<String> s) {
        try {
            WorkModel.getInstance().AppSaveMyApp(diffTime / 1000, s, new GenericsCallback<AppSaveRes>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mIView.onFail();
                }

                @Override
                public void onResponse(AppSaveRes response, int id) {
                    LogUtil.e(response);
                    if (response.getCode() == 0) {
                        mIView.onSaveSuccess();
                    } else {
                        mIView.onSaveAppFail();
                    }

                }
            }, mIView.getLifeSubject());
        } catch (InvalidTicketException e) {
            mIView.onInvalidTicket();
        }
    }

    /**
     * Switches to edit mode: workItemList is rebuilt without the chosen-app section, and myAppList
     * is built with a trailing blank row; both reach the view.
     */
    public void editApp() {
        isEditState = true;
        toWorkItem();
        toMyItem();

    }

    /**
     * Leaves edit mode and saves the current appIdList order; neither row list is rebuilt here.
     */
    public void editWell(long l) {
        isEditState = false;
        appSave(l, appIdList);
    }

    /**
     * Also resets appIdList from myAppBeanList, so after any edit the ids match the beans in
     * order. The blank row, built with 3 and 1, is added only in edit mode.
     */
    private void toMyItem() {
        myAppList.clear();
        appIdList.clear();
        MultiWorkItem.WorkItem workItem = new MultiWorkItem.WorkItem("我的应用(长按可以拖动)");
        MultiWorkItem div = new MultiWorkItem(1, 4, isEditState, workItem);
        myAppList.add(div);
        for (MyAppRes.ValueBean bean : myAppBeanList) {
            appIdList.add(bean.getId());
            MultiWorkItem.WorkItem myApp = new MultiWorkItem.WorkItem(bean.getName(), bean.getIcon(), bean.isIsMyApp(), bean.getId(), bean.getUrl());
            MultiWorkItem multiWorkItemMyApp = new MultiWorkItem(2, 1, isEditState, myApp);
            myAppList.add(multiWorkItemMyApp);
        }
        if (isEditState) {
            MultiWorkItem.WorkItem blankItem = new MultiWorkItem.WorkItem("");
            MultiWorkItem multiWorkItemBlankApp = new MultiWorkItem(3, 1, isEditState, blankItem);
            myAppList.add(multiWorkItemBlankApp);
        }
        mIView.onMyAppSuccess(myAppList);
    }

    /**
     * i is a position in workItemList. isMyApp is read before click() runs, so the 15-app limit
     * only blocks adding: with 15 ids, tapping an app already chosen still goes through and
     * removes it.
     */
    public void addApp(int i) {
        multiWorkItem = workItemList.get(i);
        workItem = multiWorkItem.getWorkItem();
        isMyApp = workItem.isMyApp();

        if (appIdList.size() >= 15 && !isMyApp) {
            ToastUtil.show("我的应用不能超过15");
            return;
        }
        appId = workItem.getAppId();
        // Order matters: click() runs before cheakMyAppList, so a newly added bean takes the
        // isMyApp value as click() left it.
        getAllAppAndChange();
        cheakMyAppList();
    }

    /**
     * Toggles appId: an absent id is appended with a bean built from workItem, a present one is
     * removed from both lists, and then the edit grid is rebuilt. The loop keeps the last bean
     * with a matching id.
     */
    private void cheakMyAppList() {
        if (!appIdList.contains(appId)) {
            appIdList.add(appId);
            myAppBeanList.add(new MyAppRes.ValueBean(workItem.getName(), workItem.getImgPath(), workItem.getLinkUrl(), workItem.isMyApp(), workItem.getAppId()));
        } else {
            appIdList.remove(appId);
            MyAppRes.ValueBean valueBeanRemoved = null;
            for (MyAppRes.ValueBean bean : myAppBeanList) {
                if (bean.getId().equals(appId)) {
                    valueBeanRemoved = bean;
                }
            }
            myAppBeanList.remove(valueBeanRemoved);
        }
        toMyItem();
    }

    /**
     * Calls click() on the selected row's item and resends the same list object so the view
     * redraws it.
     */
    private void getAllAppAndChange() {
        workItem.click();
        mIView.onAllAppSuccess(workItemList);
    }

    /**
     * vp is a position in myAppList, where 0 is the header. The id is present, so cheakMyAppList
     * removes it, and changeAllApp then clicks the matching rows in the all-apps list so both
     * lists agree.
     */
    public void removeApp(int vp) {
        multiWorkItem = myAppList.get(vp);
        workItem = multiWorkItem.getWorkItem();
        appId = workItem.getAppId();
        cheakMyAppList();
        changeAllApp();
    }

    private void changeAllApp() {
        // Matches by id across all rows, so every row carrying that id is clicked.
        for (MultiWorkItem multiWorkItem : workItemList) {
            MultiWorkItem.WorkItem workItem = multiWorkItem.getWorkItem();
            if (appId.equals(workItem.getAppId())) {
                workItem.click();
            }
        }
        mIView.onAllAppSuccess(workItemList);
    }

    /**
     * pageNumber is a position in workItemList; that row's link URL is handed to the view.
     */
    public void go(int pageNumber) {
        MultiWorkItem multiWorkItem = workItemList.get(pageNumber);
        MultiWorkItem.WorkItem workItem = multiWorkItem.getWorkItem();
        mIView.go(workItem.getLinkUrl());
    }


    public void swap(int viewHolderAdapterPosition, int targetViewHolderAdapterPosition) {
        // Both positions are shifted down by one because position 0 of the my-app list is the
        // header row while appIdList holds only ids. The id and its bean move to the target
        // position as the view moves the item there, so appIdList and myAppBeanList keep one order.
        appIdList.add(targetViewHolderAdapterPosition-1, appIdList.remove(viewHolderAdapterPosition-1));
        myAppBeanList.add(targetViewHolderAdapterPosition-1, myAppBeanList.remove(viewHolderAdapterPosition-1));
    }
}
