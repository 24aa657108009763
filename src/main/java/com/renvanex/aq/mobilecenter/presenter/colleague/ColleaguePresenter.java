/*
 * Builds the colleague screen list. A department request fills valueList, then addItem assembles
 * flat MultiColleagueItem rows from a spacer, two fixed entries, the departments and locally
 * stored contacts, and passes them to the view. imDataBase must be injected before a successful
 * response arrives, since addDefaults and addEmployee read it. toActivity maps a tapped position
 * back through arrayList to the view's navigation call for that row type, so positions must match
 * the last list sent.
 */
package com.renvanex.aq.mobilecenter.presenter.colleague;

import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.UserEntity;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.ColleagueModel;
import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IColleagueView;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.database.EmployeeDao;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueItem;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MyFriendItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;

public class ColleaguePresenter extends BasePresenter<IColleagueView> {

    /**
     * Injected into the field after construction and read only while rows are built.
     */
    @Inject
    IMDataBase imDataBase;

    /**
     * Rows in display order; cleared on each successful load and indexed by toActivity.
     */
    private List<MultiColleagueItem> arrayList = new ArrayList<>();
    private List<DepartmeantRes.ValueBean> valueList;
    
    @Inject
    public ColleaguePresenter(IColleagueView view) {
        super(view);
    }



    /**
     * Requests departments with an empty second argument. Code 0 rebuilds the rows, code 1 reports
     * an invalid ticket, and other codes show the server message and fail. The response is logged
     * in every branch of onResponse.
     */
    public void getDepartmentListFirst(long diffTime) {
        try {
            ColleagueModel.getInstance().getDepartmentList(diffTime / 1000, "", new GenericsCallback<DepartmeantRes>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mIView.onFail();
                }

                @Override
                public void onResponse(DepartmeantRes response, int id) {

                    if (response.getCode() == 0) {
                        arrayList.clear();
                        valueList = response.getValue();
                        addItem();
                    } else if (response.getCode() == 1) {
                        mIView.onInvalidTicket();
                    } else {
                        ToastUtil.show(response.getMessage());
                        mIView.onFail();
                    }
                    LogUtil.e(response);
                }
            },mIView.getLifeSubject());
        } catch (InvalidTicketException e) {
            mIView.onInvalidTicket();
        }
    }



    public void getTicket(long diffTime) {
        TicketModel.getInstance().getTicket(diffTime, new TicketModel.TicketCallback() {
            @Override
            public void onSuccess() {
                mIView.onTicketSuccess();
            }

            @Override
            public void onFail() {
                mIView.onFail();
            }
        },mIView.getLifeSubject());
    }

    /**
     * Does nothing while the list is empty, and pageNumber must lie within it. Row types 1, 3, 5
     * and 6 navigate; types 2 and 4, made by addDiv and addBgDiv, are ignored.
     */
    public void toActivity(int pageNumber) {
        if (arrayList.size() > 0){
            MultiColleagueItem multiColleagueItem = arrayList.get(pageNumber);
            if (1 == multiColleagueItem.getItemType()) {
                LogUtil.e(multiColleagueItem.getData());
                DepartmeantRes.ValueBean data = (DepartmeantRes.ValueBean) multiColleagueItem.getData();
                mIView.toDepartmentActivity(data);
            } else if (3 == multiColleagueItem.getItemType()) {
                mIView.toEmployeeActivity((EmployeeRes.ValueBean) multiColleagueItem.getData());
            } else if (5 == multiColleagueItem.getItemType()) {
                mIView.toMyFriendsActivity();

            } else if (6 == multiColleagueItem.getItemType()) {
                mIView.toAllGroupsActivity();

            }
        }
    }

    /**
     * The call order fixes the positions: spacer at 0, friends at 1, groups at 2, then the
     * department divider and departments, then contacts if any. Example with 3 departments and no
     * stored contacts: 1 + 2 + 1 + 3 gives 7 rows.
     */
    private void addItem() {
        addBgDiv();
        addDefaults();
        addDepartmeant();
        addEmployee();



        mIView.onSuccess(arrayList);
    }

    private void addDefaults() {
        // The friends row carries a count read from the friend-apply table when the list is built;
        // it stays as read until the next load.
        MyFriendItem myFriendItem = new MyFriendItem("我的好友", imDataBase.friendApplyDao().loadFriendApplysCounts());
        MultiColleagueItem multiColleagueItem = new MultiColleagueItem(5, myFriendItem);
        MultiColleagueItem groups = new MultiColleagueItem(6, "群聊");
        arrayList.add(multiColleagueItem);
        arrayList.add(groups);
    }

    private void addEmployee() {
        // Contacts come from the local EmployeeDao, not the server; when there are none, their
        // divider is skipped too.
        List<EmployeeRes.ValueBean> select = new EmployeeDao(MyApplication.getInstance()).select();
        if (select.size() == 0){
            return;
        }
        addDiv("常用联系人");
        // Reversed so contacts show in the opposite order to the one select returns.
        Collections.reverse(select);
        for (EmployeeRes.ValueBean bean : select) {
            MultiColleagueItem multiColleagueItemEmployee = new MultiColleagueItem(3, bean);
            UserEntity userEntity = imDataBase.userInfoDao()
                    .loadUserEntityByNickName(((EmployeeRes.ValueBean) multiColleagueItemEmployee.getData()).getUserNameWithoutDomain());
            // When a chat user matches the contact's name without domain, IDUtils splits its uid
            // and the first two parts are parsed as area and number ids; Integer.parseInt throws
            // if they are not numeric.
            if ( userEntity != null ){
                String[] userAreaAndNumId = IDUtils.getUserAreaAndNumId(userEntity.uid);
                ((EmployeeRes.ValueBean) multiColleagueItemEmployee.getData()).setAreaId(Integer.parseInt(userAreaAndNumId[0]));
                ((EmployeeRes.ValueBean) multiColleagueItemEmployee.getData()).setNumId(Integer.parseInt(userAreaAndNumId[1]));
            }
            arrayList.add(multiColleagueItemEmployee);
        }
    }

    private void addDiv(String department) {
        MultiColleagueItem multiColleagueItemDiv = new MultiColleagueItem(2, department);
        arrayList.add(multiColleagueItemDiv);
    }

    private void addBgDiv() {
        MultiColleagueItem multiColleagueItem = new MultiColleagueItem(4, "");
        arrayList.add(multiColleagueItem);
    }

    private void addDepartmeant() {
        addDiv("部门");


        // valueList is used as the response gave it and is read here only after a code-0 response.
        for (DepartmeantRes.ValueBean bean : valueList) {
            MultiColleagueItem multiColleagueItem = new MultiColleagueItem(1, bean);
            arrayList.add(multiColleagueItem);
        }

    }

}
