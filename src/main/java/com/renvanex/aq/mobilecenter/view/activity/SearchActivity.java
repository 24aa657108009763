/*
 * Lets the user search colleagues and departments inside the department passed in by the launcher.
 * Each change to the search text sends a request through SearchPresenter, and results come back
 * through the ISearchView callbacks. onSuccess installs a fresh MultiSearchAdapter for each result
 * list. A tapped row goes back to the presenter by position, and toDepartmentActivity or
 * toEmployeeActivity opens the matching detail screen. Every request carries timeTep, which the
 * sticky DynamicEvent supplies; an invalid-ticket reply renews the ticket with that same value.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.SearchRes;
import com.renvanex.aq.mobilecenter.presenter.colleague.SearchPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.ISearchView;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueItem;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiSearchAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索Activity
 */
public class SearchActivity extends BaseActivity implements ISearchView, BaseQuickAdapter.OnItemClickListener {


    /**
     * Filled in by SearchActivity_ViewBinding from the layout and set back to null when the
     * binding is released.
     */
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_recyclerview)
    RecyclerView recyclerview;

    private static final String TAG = "SearchActivity";
    /**
     * Intent extra key shared by toSearchActivity, which writes the department id, and initView,
     * which reads it back.
     */
    private static String DEPARTID = "departid";
    private SearchPresenter mPresenter;
    private MultiSearchAdapter mAdapter;

    /**
     * Department scope sent with every search request; null when the launching intent carried no
     * such extra.
     */
    private String departid;


    @Override
    protected void obtainData() {

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initView() {
        // The watcher fires on every change to the text, including deletions and clearing the box,
        // so each one becomes a separate request.
        searchEdit.addTextChangedListener(new SeacherTextWatcher());
        mPresenter = new SearchPresenter(this);
        departid = getIntent().getStringExtra(DEPARTID);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvent() {
        // Registration is what lets onEvent run; because it subscribes as sticky, it also receives
        // the last DynamicEvent posted before this screen opened.
        EventBusUtil.register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        // This value is what every later search and ticket request sends to the presenter.
        timeTep = event.getCurrentMillsTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops DynamicEvent delivery once the activity is destroyed, balancing the register call
        // in initEvent.
        EventBusUtil.unregister(this);
    }


    /**
     * Starts the screen scoped to departid, stored under the DEPARTID key that initView reads.
     */
    public static void toSearchActivity(Activity activity, String departid) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(DEPARTID, departid);
        activity.startActivity(intent);
    }

    @Override
    public void onSuccess(List<MultiColleagueItem> list) {
        // A new adapter replaces the previous one on each result, so rows from an earlier query
        // are dropped rather than merged, and the click listener has to be attached again every
        // time.
        mAdapter = new MultiSearchAdapter(SearchActivity.this, list);
        mAdapter.setOnItemClickListener(this);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onFail() {
        // Only a toast is shown; the list keeps whatever adapter the last successful search
        // installed.
        ToastUtil.show("不存在相关的联系人或部门");
    }

    @Override
    public void onInvalidTicket() {
        // The ticket is renewed with the same timeTep that went with the failing request.
        mPresenter.getTicket(timeTep);
    }

    @Override
    public void onTicketSuccess() {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row position is passed on; the presenter resolves it to a department or an
        // employee, and the adapter and view arguments are not used.
        mPresenter.toActivity(position);
    }

    @Override
    public void toDepartmentActivity(SearchRes.ValueBean.DepListBean depListBean) {
        // Opens the department screen with its id, its name and whether it has child departments.
        DepartmeantActivity.toDepartmeantActivity(SearchActivity.this, depListBean.getDepartmentId(),
                depListBean.getDepartmentName(), depListBean.isHasChildNodes());
    }

    @Override
    public void toEmployeeActivity(EmployeeRes.ValueBean dataBean) {
        // The employee reaches EmployeeActivity as the string from toGsonString rather than as the
        // object itself.
        EmployeeActivity.toEmployeeActivity(SearchActivity.this,dataBean.toGsonString());
    }

    @OnClick(R.id.search_cancel)
    public void onViewClicked() {
        // The keyboard is hidden before finishing so it does not stay open over the screen
        // underneath.
        CommonUtil.hideSoftInput(this, searchEdit);
        finish();
    }

    /**
     * Only onTextChanged does anything. It sends the whole current text, so an emptied box still
     * produces a request with an empty keyword.
     */
    private class SeacherTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mPresenter.getData(timeTep, s.toString(), departid);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Ends the TCAgent page record that onResume started under the same TAG.
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the TCAgent page record under TAG each time the screen comes to the front.
        TCAgent.onPageStart(this, TAG);
    }
}
