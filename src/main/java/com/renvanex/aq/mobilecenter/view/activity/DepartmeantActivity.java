/*
 * Lists the members and sub-departments of one department in a RecyclerView, with a letter side
 * bar and section-title decoration. initView reads the department id, name and haschild from the
 * launch extras and creates DepartmeantPresenter. onResume then requests data using timeTep, which
 * is set from a sticky DynamicEvent. The presenter reports back through the IDepartmeantView
 * callbacks. onInvalidTicket fetches a new ticket, onTicketSuccess reloads, and onSuccessList
 * builds the adapter. Item clicks go to the presenter, and navigation arrives through
 * toEmployeeActivity or toDepartMentActivity, which opens this same activity one level deeper.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.presenter.colleague.DepartmeantPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IDepartmeantView;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.DempartmentAdapter;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.SortModel;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.TitleItemDecoration;
import com.renvanex.aq.mobilecenter.view.widget.wavesidebar.WaveSideBar;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepartmeantActivity extends BaseActivity implements IDepartmeantView, DempartmentAdapter.OnItemClickListener {
    private static final String TAG = "DepartmeantActivity";
    /**
     * Extra keys shared by toDepartmeantActivity, initView and toDepartMentActivity; all three
     * must use the same keys.
     */
    private static String DEPARTMENTID = "department_id";
    private static String DEPARTMENT_NAME = "department_name";
    private static String HasChild = "haschild";
    private String departmentId;
    private String department_name;

    private DepartmeantPresenter mPresenter;

    @BindView(R.id.department_name)
    TextView departmentName;

    @BindView(R.id.recyclerview)
    RecyclerView swipeTarget;

    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    private DempartmentAdapter mAdapter;
    private TitleItemDecoration mDecoration;
    private LinearLayoutManager manager;

    private boolean haschild;

    public static void toDepartmeantActivity(Activity act, String departmentId, String department_name, boolean haschild) {
        Intent intent = new Intent(act, DepartmeantActivity.class);
        intent.putExtra(DEPARTMENTID, departmentId);
        intent.putExtra(DEPARTMENT_NAME, department_name);
        intent.putExtra(HasChild, haschild);
        act.startActivity(intent);

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_departmeart);
    }

    @Override
    protected void initView() {
        departmentId = getIntent().getStringExtra(DEPARTMENTID);
        department_name = getIntent().getStringExtra(DEPARTMENT_NAME);
        // haschild defaults to false when the extra is absent.
        haschild = getIntent().getBooleanExtra(HasChild, false);
        mPresenter = new DepartmeantPresenter(this);
        departmentName.setText(department_name);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(manager);

    }


    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
    }

    @Override

    public void onTicketSuccess() {
        // Second step of ticket recovery: after a new ticket is obtained, the department data is
        // requested again.
        mPresenter.getData(departmentId, haschild, timeTep);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guard so getData runs only once initView has created the presenter.
        if (mPresenter != null) {
            mPresenter.getData(departmentId, haschild, timeTep);
        }
        TCAgent.onPageStart(this, TAG);

    }

    @Override

    public void onInvalidTicket() {
        // Asks for a new ticket; a successful ticket leads to onTicketSuccess, which reloads the
        // list.
        mPresenter.getTicket(timeTep);
    }


    @Override
    protected void obtainData() {

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent dynamicEvent) {
        // Because the subscription is sticky, the last posted DynamicEvent is delivered as soon as
        // initEvent registers, which sets timeTep before later requests use it.
        timeTep = dynamicEvent.getCurrentMillsTime();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the base teardown runs.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }


    @OnClick({R.id.department_back, R.id.department_search_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.department_back://返回
                finish();
                break;
            case R.id.department_search_text://搜索
                SearchActivity.toSearchActivity(this, departmentId);
                break;
        }
    }

    @Override
    public void onSuccessList(List<SortModel> list) {
        // A new adapter is built for every result. The side-bar listener reads the mAdapter field,
        // so it always searches the latest list.
        mAdapter = new DempartmentAdapter(this, list);

        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                // -1 means no entry starts with that letter, and the list is not scrolled.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        mAdapter.setOnItemClickListener(this);
        // The decoration is added only on the first result so repeated loads don't stack
        // decorations; it keeps the list it was created with.
        if (mDecoration == null) {
            mDecoration = new TitleItemDecoration(this, list);
            //如果add两个，那么按照先后顺序，依次渲染。
            swipeTarget.addItemDecoration(mDecoration);
        }
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void toEmployeeActivity(EmployeeRes.ValueBean valueBeen) {
        // The employee is passed to EmployeeActivity as a Gson JSON string.
        EmployeeActivity.toEmployeeActivity(this, valueBeen.toGsonString());
    }

    @Override
    public void toDepartMentActivity(DepartmeantRes.ValueBean valueBeen) {

        // Opens another instance of this activity for the child department, titled with its
        // department path and carrying its own child flag.
        Intent intent = new Intent(this, DepartmeantActivity.class);
        intent.putExtra(DEPARTMENTID, valueBeen.getDepartmentId());
        intent.putExtra(DEPARTMENT_NAME,valueBeen.getDepartmentPathStr());
        intent.putExtra(HasChild,valueBeen.isHasChildNodes());
        startActivity(intent);
    }



    @Override
    public void onItemClick(boolean b, int position) {
        // The presenter decides from the flag and position whether an employee or a department was
        // tapped.
        mPresenter.onClickWitch(b, position);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page-tracking session started in onResume.
        TCAgent.onPageEnd(this, TAG);
    }
}
