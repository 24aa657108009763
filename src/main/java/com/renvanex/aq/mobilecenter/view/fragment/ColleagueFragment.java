/*
 * Shows the colleague directory (departments, employees, a friends entry and a groups entry) in a
 * pull-to-refresh list that the injected ColleaguePresenter fills through the IColleagueView
 * callbacks. It runs in two modes, chosen by the "isChoose" argument. In browse mode, taps are
 * passed to the presenter once the sticky IMLoginSucceedEvent has arrived. In choose mode,
 * employees are checked and unchecked for a group create or add. The selection is kept in
 * selectedUserList and published through the shared ChooseMemberLiveData, whose observer here
 * replaces the local copy whenever the shared value changes. Injection can happen at attach, in
 * initView or on login, so presenter calls are guarded against null.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.creategroup.android.views.User;
import chat.rocket.android.app.livedata.ChooseMember;
import chat.rocket.android.app.livedata.ChooseMemberLiveData;
import chat.rocket.android.app.ui.AllGroupsActivity;
import chat.rocket.android.app.ui.ChooseDepartmentActivity;
import chat.rocket.android.app.ui.MyFriendsActivity;
import chat.rocket.android.app.ui.SearchFriendsActivity;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.event.ClickImgToDelEvent;
import chat.rocket.android.event.IMLoginSucceedEvent;
import chat.rocket.android.event.SearchAddEvent;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.presenter.colleague.ColleaguePresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IColleagueView;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.activity.DepartmeantActivity;
import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueAdapter;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueItem;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MyFriendItem;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.lib.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColleagueFragment extends BaseFragment implements IColleagueView, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    private static final String TAG = "ColleagueFragment";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.topViewLayer)
    RelativeLayout topViewLayer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private MultiColleagueAdapter adapter;
    private List<MultiColleagueItem> items;

    @Inject
    ColleaguePresenter mPresenter;
    /**
     * Set from the sticky DynamicEvent and passed to every presenter call; it stays 0 until that
     * event arrives.
     */
    private long timestamp;

    private boolean isChoose;
    private int groupID;//群的ID
    private String editType;//创群，还是加人的操作
    private List<User> selectedUserList = new ArrayList<>();
    /**
     * Members of the group being edited; onSuccess makes matching employees unclickable.
     */
    private List<User> groupContains;//群成员
    @Inject
    IMDataBase imDataBase;
    /**
     * Gates browse-mode taps; it is set only by the login event.
     */
    boolean isLogin;

    /**
     * The bundle is empty, so the fragment opens in browse mode with groupID 0 and editType null.
     */
    public static ColleagueFragment newInstance() {
        Bundle bundle = new Bundle();
        ColleagueFragment colleagueFragment = new ColleagueFragment();
        colleagueFragment.setArguments(bundle);
        return colleagueFragment;
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_colleague;
    }

    /**
     * Set only by onAttach when a stored user id exists; it tells initView to start the
     * friend-apply observer.
     */
    boolean isInject = false;

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isChoose = arguments.getBoolean("isChoose");
            editType = arguments.getString("editType");
            groupID = arguments.getInt("groupID");
        }
        // Choose mode injects right away whatever the login state, and takes the group's members
        // from the application for onSuccess to use.
        if (isChoose) {
            AndroidSupportInjection.inject(this);  //isChoose 为true则表名是加人的操作
            topViewLayer.setVisibility(View.GONE);

            groupContains = MyApplication.getInstance().getGroupContains();
        } else {
            tv_title.setText("同事(登陆中...)");
        }
        swipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeToLoadLayout.setOnRefreshListener(this);
        // The spinner stays on until onSuccess or onFail turns it off.
        swipeToLoadLayout.setRefreshing(true);
        items = new ArrayList<>();
        adapter = new MultiColleagueAdapter(mActivity, items);
        adapter.setOnItemClickListener(this);
        swipeTarget.setAdapter(adapter);
        // Any change to the shared selection replaces the local list, so picks made through other
        // pickers show up here too.
        ChooseMemberLiveData.getInstance().observe(this, new Observer<ChooseMember>() {
            @Override
            public void onChanged(ChooseMember chooseMember) {
                selectedUserList.clear();
                selectedUserList.addAll(chooseMember.getSelects());
            }
        });
        // Each emission of the friend-apply count, including the first, reloads the department
        // list.
        if (isInject) {
            imDataBase.friendApplyDao().loadFriendApplysCount().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    mPresenter.getDepartmentListFirst(timestamp);
                }
            });
        }
    }

    /**
     * Sticky, so a login that happened before registration is still delivered. The title changes
     * in both modes, but choose mode was already injected in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IMLoginSucceedEvent event) {
        isLogin = true;
        tv_title.setText("同事");
        if (isChoose) {
            return;
        }
        // When onAttach did not inject, injection and the friend-apply observer start here;
        // isInject stays false.
        if (!isInject) {
            AndroidSupportInjection.inject(this);

            imDataBase.friendApplyDao().loadFriendApplysCount().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    mPresenter.getDepartmentListFirst(timestamp);
                }
            });
        }

    }

    /**
     * Injection runs before super.onAttach, so the injected fields are set before the base
     * fragment's attach work.
     */
    @Override
    public void onAttach(Context context) {
        // inject right away only when a user is already logged in
        if (!TextUtils.isEmpty(UserSp.getInstance().getOwnerUser().getId())) {
            AndroidSupportInjection.inject(this);
            isInject = true;
        }
        super.onAttach(context);
    }

    @Override
    protected void initEvent() {
        // Paired with the unregister call in onDestroy; the two sticky handlers fire as soon as
        // registration happens.
        EventBusUtil.register(this);
    }

    @OnClick({R.id.colleague_search})
    public void onViewClicked() {
        SearchFriendsActivity.toSearchFriendsActivity(mActivity, "");
    }

    @OnClick({R.id.im_btn_addgroup})
    public void onim_btnClicked() {
        SearchFriendsActivity.toSearchFriendsActivity(mActivity, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent dynamicEvent) {
        timestamp = dynamicEvent.getCurrentMillsTime();
    }

    /**
     * A ticket was obtained, so the list load is retried; this is skipped while the presenter is
     * not yet injected.
     */
    @Override
    public void onTicketSuccess() {
        if (mPresenter != null) {
            mPresenter.getDepartmentListFirst(timestamp);
        }
    }

    /**
     * An invalid ticket leads to a request for a fresh one, which ends in onTicketSuccess.
     */
    @Override
    public void onInvalidTicket() {
        if (mPresenter != null) {
            mPresenter.getTicket(timestamp);
        }
    }

    /**
     * The spinner stops; the items already shown are kept.
     */
    @Override
    public void onFail() {
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * The list reloads on every resume. The page-start call is paired with onPageEnd in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getDepartmentListFirst(timestamp);

        }

        TCAgent.onPageStart(mActivity, TAG);
    }

    @Override
    public void onRefresh() {

        if (mPresenter != null) {

            mPresenter.getDepartmentListFirst(timestamp);
        }

    }

    /**
     * Choose mode branches on item type (3 employee, 1 department, 5 friends, 6 groups). Browse
     * mode lets the presenter pick the target screen by position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiColleagueItem multiItem = (MultiColleagueItem) adapter.getItem(position);
        if (isChoose) {
            // employee
            if (3 == multiItem.getItemType()) {
                final EmployeeRes.ValueBean employeeRes = (EmployeeRes.ValueBean) multiItem.getData();
                // Employees already in the group were marked unclickable by onSuccess and are
                // ignored.
                if (!employeeRes.isCanClick()) {
                    return;
                }
                final CheckBox box = (CheckBox) view.findViewById(R.id.checkbox);
                // The row's checkbox is flipped directly and mirrored into the bean.
                // notifyItemChanged then rebinds the row from that bean.
                box.setChecked(!box.isChecked());
                employeeRes.setIscheck(box.isChecked());

                if (box.isChecked()) {

                    addToCheckedList(employeeRes.getAreaId(), employeeRes.getNumId(), employeeRes.getUserNameWithoutDomain(), UIUtil.getHeadIconByNickName(employeeRes.getUserNameWithoutDomain()));
                } else {

                    // The id is derived from area and number the same way addToCheckedList builds
                    // it, so the same user is found.
                    removeById(IDUtils.getUserIdByAreaAndNum(employeeRes.getAreaId(), employeeRes.getNumId()));

                }
                adapter.notifyItemChanged(position);

            } else if (1 == multiItem.getItemType()) {
                // department
                LogUtil.e((DepartmeantRes.ValueBean) multiItem.getData());
                DepartmeantRes.ValueBean departmeantRes = (DepartmeantRes.ValueBean) multiItem.getData();
                // The department picker gets editType and groupID, so it continues the same create
                // or add flow.
                ChooseDepartmentActivity.chooseDepartmentActivity(mActivity, departmeantRes.getDepartmentId(), departmeantRes.getDepartmentPathStr(), departmeantRes.isHasChildNodes(), editType, groupID);
            } else if (5 == multiItem.getItemType()) {
                //我的好友
                Intent intent = new Intent(getActivity(), MyFriendsActivity.class);
                Bundle bundle = new Bundle();
                // The friends and groups screens open in choose mode with the same editType and
                // groupID.
                bundle.putBoolean("isChoose", true);
                bundle.putString("editType", editType);
                bundle.putInt("groupID", groupID);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (6 == multiItem.getItemType()) {
                // groups
                Intent intent = new Intent(getActivity(), AllGroupsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChoose", true);
                bundle.putString("editType", editType);
                bundle.putInt("groupID", groupID);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            if (isLogin) {
                mPresenter.toActivity(position);
            } else {
                // Taps before login only show a toast.
                ToastUtil.show("正在登陆，请稍候");
            }
        }

    }

    /**
     * Builds the User id from area and number, appends the user to the end of the selection and
     * publishes a new ChooseMember to the shared LiveData.
     */
    private void addToCheckedList(int areaId, int numId, String nickName, String headUrl) {
        String userID = IDUtils.getUserIdByAreaAndNum(areaId, numId);
        User user = new User(userID, areaId, numId, nickName, headUrl);
        selectedUserList.add(selectedUserList.size(), user);
        ChooseMember chooseMember = new ChooseMember();
        chooseMember.setSelects(selectedUserList);
        ChooseMemberLiveData.getInstance().setValue(chooseMember);
    }

    /**
     * An id that is not found does nothing and publishes nothing.
     */
    private void removeById(String userID) {
        int position = findCheckedPositionByName(userID);
        if (position != -1) {
            selectedUserList.remove(position);
            ChooseMember chooseMember = new ChooseMember();
            chooseMember.setSelects(selectedUserList);
            ChooseMemberLiveData.getInstance().setValue(chooseMember);
        }
    }


    /**
     * Linear scan comparing ids rebuilt from each user's area and number; returns the first
     * match's index, or -1.
     */
    private int findCheckedPositionByName(String userId) {
        int index = -1;
        for (User item : selectedUserList) {
            index++;
            if (userId.equals(IDUtils.getUserIdByAreaAndNum(item.getArea_id(), item.getNum_id()))) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Choose mode decorates the incoming items before they are shown. Each employee gets a
     * checkbox, is pre-checked if already selected and is made unclickable if already a group
     * member. The friends entry's count is set to 0. The list is then replaced in place and fully
     * redrawn.
     */
    @Override
    public void onSuccess(List<MultiColleagueItem> values) {

        if (isChoose) {
            for (MultiColleagueItem item : values) {
                if (item.getItemType() == 3) {
                    EmployeeRes.ValueBean departmeantRes = (EmployeeRes.ValueBean) item.getData();
                    departmeantRes.setShowCheck(true);
                    for (int i = 0; i < selectedUserList.size(); i++) {
                        // Matching ignores case here, while findCheckedPositionByName compares
                        // exactly.
                        if (selectedUserList.get(i).id.equalsIgnoreCase(IDUtils.getUserIdByAreaAndNum(departmeantRes.getAreaId(), departmeantRes.getNumId()))) {
                            departmeantRes.setIscheck(true);
                            break;
                        }
                    }
                    for (int i = 0; i < groupContains.size(); i++) {
                        if (groupContains.get(i).id.equalsIgnoreCase(IDUtils.getUserIdByAreaAndNum(departmeantRes.getAreaId(), departmeantRes.getNumId()))) {
                            departmeantRes.setCanClick(false);
                            break;
                        }
                    }

                } else {
                    if (item.getItemType() == 5) {
                        ((MyFriendItem) item.getData()).setUnUseCount(0);
                    }
                }

            }
        }
        swipeToLoadLayout.setRefreshing(false);
        items.clear();
        items.addAll(values);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called back by the presenter from toActivity in browse mode.
     */
    @Override
    public void toDepartmentActivity(DepartmeantRes.ValueBean valueBean) {
        DepartmeantActivity.toDepartmeantActivity(mActivity, valueBean.getDepartmentId(), valueBean.getDepartmentPathStr(), valueBean.isHasChildNodes());

    }

    @Override
    public void toEmployeeActivity(EmployeeRes.ValueBean valueBean) {
        // The employee is handed over as a Gson string.
        EmployeeActivity.toEmployeeActivity(mActivity, valueBean.toGsonString());
    }

    /**
     * Only the first employee whose name matches, ignoring case, is unchecked. Only the row's flag
     * is cleared; selectedUserList is not touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickImgToDelEvent delEvent) {
        if (!isChoose || items.size() <= 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (3 == items.get(i).getItemType()) {

                EmployeeRes.ValueBean employeeRes = (EmployeeRes.ValueBean) items.get(i).getData();
                if (delEvent.getNickName().equalsIgnoreCase(employeeRes.getUserNameWithoutDomain())) {
                    employeeRes.setIscheck(false);
                    adapter.notifyItemChanged(i);
                    return;
                }


            }

        }

    }

    /**
     * The first employee whose name matches is checked; if it is already checked, the row is not
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchAddEvent searchAddEvent) {
        if (!isChoose || items.size() <= 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (3 == items.get(i).getItemType()) {

                EmployeeRes.ValueBean employeeRes = (EmployeeRes.ValueBean) items.get(i).getData();
                if (searchAddEvent.getNickName().equalsIgnoreCase(employeeRes.getUserNameWithoutDomain())) {
                    if (!employeeRes.isIscheck()) {
                        employeeRes.setIscheck(true);
                        adapter.notifyItemChanged(i);
                    }
                    return;
                }


            }

        }
    }


    @Override
    public void toAllGroupsActivity() {
        AllGroupsActivity.toAllGroupsActivity(getActivity());
    }

    @Override
    public void toMyFriendsActivity() {
        MyFriendsActivity.toMyFriendsActivity(getActivity());
    }

    /**
     * Ends the analytics page started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(mActivity, TAG);
    }


}
