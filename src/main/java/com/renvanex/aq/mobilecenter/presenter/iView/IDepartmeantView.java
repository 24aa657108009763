/*
 * View contract for the department browser. The presenter hands over the sorted list when it is
 * ready, and a tapped row opens an employee or department screen with that entry's data.
 */
package com.renvanex.aq.mobilecenter.presenter.iView;

import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.SortModel;

import java.util.List;

/**
 * Department browser: the sorted list, and where a tapped row leads.
 */
public interface IDepartmeantView extends IBaseView {

    void onSuccessList(List<SortModel> list);

    void toEmployeeActivity(EmployeeRes.ValueBean valueBeen);

    void toDepartMentActivity(DepartmeantRes.ValueBean valueBeen);
}
