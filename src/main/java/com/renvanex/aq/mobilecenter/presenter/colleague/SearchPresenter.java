/*
 * Runs an organization search by name within an id and flattens the result into one
 * MultiColleagueItem list for the ISearchView: a header row plus department rows, then a header
 * row plus user rows. Item type 1 marks a department, 2 a section header and 3 a user, and
 * toActivity uses these types to decide where a tapped position leads. The list is held by the
 * presenter, so positions passed to toActivity index the same rows, headers included, that the
 * view last received.
 */
package com.renvanex.aq.mobilecenter.presenter.colleague;

import com.renvanex.aq.mobilecenter.model.ColleagueModel;
import com.renvanex.aq.mobilecenter.model.TicketModel;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.SearchRes;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.ISearchView;
import com.renvanex.aq.mobilecenter.utils.exception.InvalidTicketException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchPresenter extends BasePresenter<ISearchView> {
    private List<SearchRes.ValueBean.DepListBean> valueList;
    private List<SearchRes.ValueBean.UserListBean> employeeList;
    /**
     * Rebuilt only on a code-0 response; any other response leaves the previous search's rows in
     * place.
     */
    private List<MultiColleagueItem> arrayList = new ArrayList<>();

    public SearchPresenter(ISearchView iView) {
        super(iView);
    }

    public void getData(long timeSampe, String id,String name) {

        try {
            // As in the other colleague requests, timeSampe is divided by 1000 before being sent
            // with the search name and id.
            ColleagueModel.getInstance().getSearchOrGanization(timeSampe / 1000, name, id, new GenericsCallback<SearchRes>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(SearchRes response, int id) {
                    LogUtil.e(response);
                    if(response.getCode()==0) {
                        // Cleared before refilling so rows from an earlier search do not remain
                        // mixed in.
                        arrayList.clear();
                        valueList = response.getValue().getDepList();
                        employeeList = response.getValue().getUserList();
                        addItem();
                    }
                }
            }, mIView.getLifeSubject());
        } catch (InvalidTicketException e) {
            mIView.onInvalidTicket();
        }

    }

    /**
     * A null or empty section is skipped along with its header, e.g. 2 departments and 0 users
     * give 3 items: one header and two department rows.
     */
    private void addItem() {


        if(valueList!=null&&valueList.size()>0){
            addDepartmeantDiv();
            addDepartmeant();
        }
        if(employeeList!=null&&employeeList.size()>0){
            addEmployeeDiv();
            addEmployee();

        }
        // onSuccess runs even for an empty list, and onFail then follows only when nothing was
        // added.
        mIView.onSuccess(arrayList);
        if(arrayList.size()==0){
            mIView.onFail();
        }


    }

    private void addEmployee() {
        for (SearchRes.ValueBean.UserListBean item : employeeList) {
            MultiColleagueItem multi = new MultiColleagueItem(3, item);
            arrayList.add(multi);
        }
    }

    private void addDepartmeantDiv() {
        // Type 2 rows carry a fixed label string instead of a result bean, which is why toActivity
        // ignores them.
        MultiColleagueItem multi = new MultiColleagueItem(2, "部门");
        arrayList.add(multi);
    }

    private void addEmployeeDiv() {
        MultiColleagueItem multi = new MultiColleagueItem(2, "联系人");
        arrayList.add(multi);
    }

    private void addDepartmeant() {
        for (SearchRes.ValueBean.DepListBean depListBean : valueList
                ) {
            MultiColleagueItem multi = new MultiColleagueItem(1, depListBean);
            arrayList.add(multi);
        }
    }

    public void getTicket(long timeSampe) {
        TicketModel.getInstance().getTicket(timeSampe, new TicketModel.TicketCallback() {
            @Override
            public void onSuccess() {
                mIView.onTicketSuccess();
            }

            @Override
            public void onFail() {
            }
        }, mIView.getLifeSubject());
    }

    /**
     * Type 1 rows pass their DepListBean on unchanged, type 3 rows are wrapped into an
     * EmployeeRes.ValueBean for the employee screen, and header rows do nothing.
     */
    public void toActivity(int position) {
        LogUtil.e(position);
        MultiColleagueItem multiColleagueItem = arrayList.get(position);
        if (1 == multiColleagueItem.getItemType()) {
            DepartmeantRes.ValueBean department=new DepartmeantRes.ValueBean();
            SearchRes.ValueBean.DepListBean data=( SearchRes.ValueBean.DepListBean)multiColleagueItem.getData();
            mIView.toDepartmentActivity(data);

        } else if (3 == multiColleagueItem.getItemType()) {
            //跳到员工界面
            EmployeeRes.ValueBean employeeListData = new EmployeeRes.ValueBean((SearchRes.ValueBean.UserListBean) multiColleagueItem.getData());
            //跳转
            mIView.toEmployeeActivity(employeeListData);
        }


    }
}
