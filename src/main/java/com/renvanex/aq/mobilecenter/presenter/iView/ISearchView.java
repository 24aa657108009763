/*
 * View contract for search. Results come back as one list of colleague items. A tap opens a
 * department screen from the search reply's department entry or an employee screen from an
 * employee entry.
 */
package com.renvanex.aq.mobilecenter.presenter.iView;

import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.SearchRes;
import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueItem;

import java.util.List;

/**
 * Colleague / department search: results, and where a tapped row leads.
 */
public interface ISearchView extends IBaseView {

    void onSuccess(List<MultiColleagueItem> list);

    void toDepartmentActivity(SearchRes.ValueBean.DepListBean depListBean);

    void toEmployeeActivity(EmployeeRes.ValueBean dataBean);
}
