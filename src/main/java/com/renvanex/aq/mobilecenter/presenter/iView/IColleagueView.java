/*
 * View contract for the colleagues tab. The presenter delivers the built list in one call and
 * picks the next screen for a tapped row. It passes a department or employee entry, or nothing for
 * the all-groups and my-friends screens.
 */
package com.renvanex.aq.mobilecenter.presenter.iView;

import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueItem;

import java.util.List;

/**
 * Colleagues tab: the list, and where a tapped row leads.
 */
public interface IColleagueView extends IBaseView {

    void onSuccess(List<MultiColleagueItem> values);

    void toDepartmentActivity(DepartmeantRes.ValueBean valueBean);

    void toEmployeeActivity(EmployeeRes.ValueBean valueBean);

    void toAllGroupsActivity();

    void toMyFriendsActivity();
}
