/*
 * Loads either the sub-departments or the employees for an id from ColleagueModel. It turns each
 * result into SortModel rows keyed by the first letter of the name's pinyin, then hands the sorted
 * list to the IDepartmeantView. Both fill paths reuse the one mSortList, so the list the view
 * shows is the list onClickWitch later indexes by position. getImData then fills IM area and
 * number ids on employee rows. It tries the local IMDataBase by nickname first and otherwise sends
 * a ProtoReqSearchByUid request, posting GetIMinfoEvent so listeners can refresh.
 */
package com.renvanex.aq.mobilecenter.presenter.colleague;

import android.util.Log;

import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.UserEntity;
import chat.rocket.android.event.GetIMinfoEvent;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.model.ColleagueModel;
import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IDepartmeantView;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.PinyinComparator;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.PinyinUtils;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.SortModel;
import com.melnotro.jni.OStreamJni;
import com.melnotro.network.Connection;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqSearchByUid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class DepartmeantPresenter extends BasePresenter<IDepartmeantView> {

    public DepartmeantPresenter(IDepartmeantView iView) {
        super(iView);
    }

    /**
     * Shared output list: each fill method clears and refills it and returns this same instance to
     * the view, so the view and onClickWitch always refer to the most recent load.
     */
    private List<SortModel> mSortList = new ArrayList<>();
    private PinyinComparator mComparator = new PinyinComparator();
    /**
     * Raw values from the last successful response of each kind, kept alongside the converted rows
     * in mSortList.
     */
    private List<DepartmeantRes.ValueBean> departList;
    private List<EmployeeRes.ValueBean> employeeList;

    /**
     * isDepartment picks which request runs, and the same view callbacks (onSuccessList, onFail,
     * onInvalidTicket) serve both kinds.
     */
    public void getData(String id, boolean isDepartment, long timeSampe) {

        if (isDepartment) {
            getDepartmentList(id, timeSampe);
        } else {
            getEmployeeList(id, timeSampe);
        }
    }

    private void getEmployeeList(String id, long timeSampe) {

        try {
            // timeSampe is divided by 1000 before the request, e.g. 12345678 becomes 12345, and
            // the view's lifecycle subject is passed along with the callback.
            ColleagueModel.getInstance().getEmployeeList(timeSampe / 1000, id, new GenericsCallback<EmployeeRes>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mIView.onFail();
                }

                @Override
                public void onResponse(EmployeeRes response, int id) {
                    LogUtil.e(response);
                    // Only code 0 counts as success; any other code is reported to the view as
                    // onFail, the same as a transport error.
                    if (response.getCode() == 0) {
                        employeeList = response.getValue();
                        mIView.onSuccessList(filledEmployeeData(employeeList));
                    } else {
                        mIView.onFail();
                    }
                }
            }, mIView.getLifeSubject());
        } catch (InvalidTicketException e) {
            // The exception comes from the model call itself, not from the callback, so here the
            // view hears onInvalidTicket instead of onFail.
            mIView.onInvalidTicket();
        }
    }

    private void getDepartmentList(String id, long timeSampe) {
        try {
            ColleagueModel.getInstance().getDepartmentList(timeSampe / 1000, id, new GenericsCallback<DepartmeantRes>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mIView.onFail();
                }

                @Override
                public void onResponse(DepartmeantRes response, int id) {
                    if (response.getCode() == 0) {
                        departList = response.getValue();
                        mIView.onSuccessList(filledDepartListData(departList));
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
     * Department rows are marked non-employee, so onClickWitch must be called with isEmyployee
     * false for them, and each row keeps its ValueBean as data.
     */
    private List<SortModel> filledDepartListData(List<DepartmeantRes.ValueBean> departList) {
        mSortList.clear();
        SortModel<DepartmeantRes.ValueBean> sortModel;
        for (DepartmeantRes.ValueBean dataList : departList) {
            sortModel = new SortModel<>();
            sortModel.setName(dataList.getDepartmentName());
            sortModel.setEmployee(false);
            sortModel.setData(dataList);
            String pinYin = PinyinUtils.getPingYin(dataList.getDepartmentName());
            // The index letter is the uppercased first character of the pinyin: a pinyin starting
            // with "z" gives "Z", while one starting with a digit fails the [A-Z] test and gets
            // "#".
            String sortString = pinYin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        // Sorts in place with PinyinComparator, so the returned list order is whatever that
        // comparator defines, not the server's order.
        Collections.sort(mSortList, mComparator);
        return mSortList;
    }

    public void getTicket(long timeSampe) {
        TicketModel.getInstance().getTicket(timeSampe, new TicketModel.TicketCallback() {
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
     * Same grouping as for departments, but keyed on the user name without domain and marked as
     * employee rows.
     */
    private List<SortModel> filledEmployeeData(List<EmployeeRes.ValueBean> data) {
        mSortList.clear();
        SortModel sortModel;
        for (EmployeeRes.ValueBean valueBean : data) {
            sortModel = new SortModel<>();
            sortModel.setName(valueBean.getUserNameWithoutDomain());
            sortModel.setEmployee(true);
            sortModel.setData(valueBean);
            String pinYin = PinyinUtils.getPingYin(valueBean.getUserNameWithoutDomain());
            String sortString = pinYin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        Collections.sort(mSortList, mComparator);
        return mSortList;
    }

    /**
     * Precondition: every row's data must be an EmployeeRes.ValueBean, because both the cache path
     * and the response callback cast it; rows from filledEmployeeData meet this.
     */
    public void getImData(List<SortModel> data) {
        for (SortModel employee : data
                ) {
            // A request object with its own callback is built for every row, but it is sent only
            // when the local cache misses.
            ProtoReqSearchByUid protoReqSearchByUid = new ProtoReqSearchByUid(Connection.getInstance(), (ask, type, errCode, stream) -> {
                try {
                    ImCli.RespInfoByUserid respInfoByUserId = ImCli.RespInfoByUserid.parseFrom(new OStreamJni(stream).ReadData());
                    ImCli.RespInfoByUserid.Flag flag = respInfoByUserId.getFlag();
                    // Flag number 0 is the only case that stores the user and updates rows; other
                    // flags still reach the event post below.
                    if (flag.getNumber() == 0) {
                        // The stored uid is built from the area and number ids, and the nickname
                        // is what the cache lookup below matches on, so later calls can skip the
                        // network.
                        UserEntity userEntity = new UserEntity(IDUtils.getUserIdByAreaAndNum(respInfoByUserId.getAreaid(), respInfoByUserId.getNumid()), respInfoByUserId.getNickname().toStringUtf8());
                        IMDataBase.create().userInfoDao().insertUser(userEntity);
                        // The response is not tied to a row, so every row is checked: the part of
                        // its user id after the first backslash is compared case-insensitively
                        // with the returned user id, e.g. "abc\xyz" matches "XYZ".
                        for (SortModel sortedEmployee : data
                                ) {
                            EmployeeRes.ValueBean valueBean = (EmployeeRes.ValueBean) sortedEmployee.getData();
                            if (valueBean.getUserId().split("\\\\")[1].equalsIgnoreCase(respInfoByUserId.getUserid().toStringUtf8())) {
                                valueBean.setAreaId(respInfoByUserId.getAreaid());
                                valueBean.setNumId(respInfoByUserId.getNumid());
                            }
                        }

                    }
                    // Posted after every parsed response whatever the flag, so listeners refresh
                    // once per reply.
                    EventBusUtil.postEvent(new GetIMinfoEvent());

                    Log.d("RespInfoByUserid ", "RespInfoByUserid *********:" + "\nflag:" + flag.name() + "\naskId：" + respInfoByUserId.getAskid() + "\nareaid:" + respInfoByUserId.getAreaid() + "\nnumId:" + respInfoByUserId.getNumid() + "\nnikename:" + respInfoByUserId.getNickname().toStringUtf8() + "\n");
                } catch (Exception E) {
                    // Parse or cast failures are only printed; no event is posted for that reply.
                    E.printStackTrace();

                }
            });
            EmployeeRes.ValueBean valueBean = (EmployeeRes.ValueBean) employee.getData();
            UserEntity imUser = IMDataBase.create().userInfoDao().loadUserEntityByNickName(valueBean.getUserNameWithoutDomain());
            if (imUser != null) {
                // The cached uid is split back into area and number strings, which are parsed as
                // ints; the event is posted straight away because no request is needed.
                String[] imId = IDUtils.getUserAreaAndNumId(imUser.uid);
                valueBean.setAreaId(Integer.parseInt(imId[0]));
                valueBean.setNumId(Integer.parseInt(imId[1]));
                EventBusUtil.postEvent(new GetIMinfoEvent());
            } else {
                // not cached locally: ask the IM server by the user id part after the domain
                protoReqSearchByUid.ReqUserInfosById(Ask.getAskId(), valueBean.getUserId().split("\\\\")[1]);
            }

        }


    }
    /**
     * position indexes mSortList, so it must come from the list the view last received, and
     * isEmyployee must match the kind last loaded, since the data is cast to that ValueBean type.
     */
    public void onClickWitch(boolean isEmyployee, int position) {

        if (isEmyployee) {
            LogUtil.e(mSortList.get(position).getData());
            mIView.toEmployeeActivity((EmployeeRes.ValueBean) mSortList.get(position).getData());
        } else {
            mIView.toDepartMentActivity((DepartmeantRes.ValueBean) mSortList.get(position).getData());

        }

    }


}
