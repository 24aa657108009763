/*
 * Builds the user center screen. A header shows name, email and avatar from UserSp, and a
 * pull-to-refresh list holds entries delivered by the presenter, followed by a footer with logout,
 * update check, feedback, red bag and settings rows. Resume, refresh and onTicketSuccess each
 * request global config with the timestamp taken from the sticky DynamicEvent, while
 * onInvalidTicket requests a new ticket instead. Each getUserInfo call rebuilds the adapter and
 * footer. EventBus events carry the logout switch and red-bag binding changes, and the "isBindZFB"
 * preference decides whether the tip shows and what the red bag row does.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chat.rocket.android.app.ui.RedBagHistoryActivity;

import cn.jpush.android.api.JPushInterface;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.ChangeZFBStateEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.LogoutEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.SetUpEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserCenterRes;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserFeedbaskRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.ConfigGlobalSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.presenter.UserCenterPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IUserCenterView;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.MaterialDialogUtils;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.ThirdSystemApiUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.activity.SettingActivity;
import com.renvanex.aq.mobilecenter.view.activity.WebActivity;
import com.renvanex.aq.mobilecenter.view.adapter.UserAdapter;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment;
import com.renvanex.aq.mobilecenter.view.widget.CircleView;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.lib.OnRefreshListener;
import com.renvanex.redbug.RedBagCallback;
import com.renvanex.redbug.RedBagEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment implements IUserCenterView,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnRefreshListener {

    /**
     * Also serves as the page name passed to TCAgent on resume and pause.
     */
    private static String TAG = "UserFragment";

    @BindView(R.id.user_head_img)
    ImageView         headImg;
    @BindView(R.id.user_name)
    TextView          userName;
    @BindView(R.id.user_email)
    TextView          userEmail;
    @BindView(R.id.swipe_target)
    RecyclerView      userList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Neither view is bound by id; both are taken from the footer in getFooterView, so they stay
     * null until the first getUserInfo, which is why tipState checks tv_tip for null.
     */
    TextView appVersionTextView;

    TextView tv_tip;

    /**
     * Created in initView with this fragment as its view; onResume checks it for null before use.
     */
    private UserCenterPresenter mPresenter;
    private UserAdapter         userAdapter;
    RxPermissions               rxPermissions;

    /**
     * Passes an empty arguments Bundle.
     */
    public static UserFragment newInstance() {

        Bundle bundle = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_user;
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initView() {

        rxPermissions = new RxPermissions(this);
        mPresenter = new UserCenterPresenter(this);
        userList.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeToLoadLayout.setOnRefreshListener(this);
        // Starts the spinner, which only getUserInfo or onFail turns off.
        swipeToLoadLayout.setRefreshing(true);
        // A NullException from UserSp is swallowed, leaving name and email at the layout defaults.
        try{
            userEmail.setText(UserSp.getInstance().getEmail());
            userName.setText(UserSp.getInstance().getUserNameWithChinese());
        }catch (NullException e){

        }

        // icon_moren serves as both the loading and the error image.
        GlideUtils.loadImageViewLodingWithCircle(mActivity, UserSp.getInstance().getPhotoPath(), headImg, R.mipmap.icon_moren, R.mipmap.icon_moren);

    }

    @Override
    protected void initEvent() {
        // Registered here and unregistered only in onDestroy, so events still arrive while the
        // fragment is paused.
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mPresenter != null) {
            // Reloads config on every resume, not only on the first display.
            mPresenter.getConfigGlobal(timestamp);
        }

        // Paired with onPageEnd in onPause under the same TAG.
        TCAgent.onPageStart(mActivity, TAG);
    }

    /**
     * Hides the tip when "isBindZFB" is true and shows it otherwise. The default is false, so the
     * tip shows until binding succeeds.
     */
    private void tipState() {
        if (tv_tip != null) {
            if (PreferenceUtil.getBoolean(mActivity, "isBindZFB", false)) {
                tv_tip.setVisibility(View.GONE);
            } else {
                tv_tip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * 黏性事件 记录当前时间戳
     *
     * @param baseEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent baseEvent) {
        // Because the subscription is sticky, the last posted DynamicEvent is delivered at
        // registration, so timestamp is set as soon as initEvent runs.
        timestamp = ((DynamicEvent) baseEvent).getCurrentMillsTime();
    }

    /**
     * 静默开关
     *
     * @param setUpEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetUpEvent setUpEvent) {
        // Passes the event's isSetup flag to the presenter.
        mPresenter.setUp(setUpEvent.isSetup());
    }

    /**
     * 支付宝绑定状态变化，刷新提示
     *
     * @param changeZFBStateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeZFBStateEvent changeZFBStateEvent) {
        tipState();
    }

    @Override
    public void onTicketSuccess() {
        // After a new ticket arrives, the config request is sent again.
        mPresenter.getConfigGlobal(timestamp);
    }

    @Override
    public void onInvalidTicket() {
        // Asks for a fresh ticket with the same timestamp.
        mPresenter.getTicket(timestamp);
    }

    @Override
    public void onFail() {
        // Only stops the spinner; the list keeps whatever adapter it had.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void getUserInfo(List<UserCenterRes> userCenterRes) {
        swipeToLoadLayout.setRefreshing(false);
        // A new adapter and footer replace the old ones on every call, so tv_tip and
        // appVersionTextView then point into the new footer.
        userAdapter = new UserAdapter(R.layout.adapter_user, userCenterRes);

        // Index 0 puts this view first among the adapter's footers.
        userAdapter.addFooterView(getFooterView(), 0);
        userAdapter.setOnItemClickListener(this);
        userList.setAdapter(userAdapter);
    }

    @Override
    public void toWeb(String title) {
        WebActivity.toWebActivity(title, "flag_web", mActivity);
    }

    @Override
    public void setUp() {
        // Sets push alias "0" with sequence 1 before announcing logout.
        JPushInterface.setAlias(mActivity,1,"0" );
        LogUtil.e("退出-------------");
        // Other subscribers of LogoutEvent carry out the logout.
        EventBusUtil.postEvent(new LogoutEvent());
    }

    @Override
    public void onFeedback(UserFeedbaskRes userFeedbaskRes) {
        // Opens an email to the single address from the response, with its title, no CC and an
        // empty body.
        ThirdSystemApiUtil.sendEmail(mActivity, new String[]{userFeedbaskRes.getEMail()}, null, userFeedbaskRes.getMailTitle(), "");
    }

    @Override
    public void upLoadApp() {
        // Each " | " becomes a line break, so "a | b" shows as two lines. An empty remark falls
        // back to "有新的版本了" (a new version is available).
        String packageRemark = ConfigGlobalSp.getInstance().getAndroidPackageRemark().replace(" | ", "\n");

        MaterialDialogUtils.showUpLoadDialog("更新应用", TextUtils.isEmpty(packageRemark) ? "有新的版本了" : packageRemark, mActivity);
    }

    private View getFooterView() {
        // The parent is passed only for layout params and attach is false, because the adapter
        // adds the footer itself.
        View footerView = getLayoutInflater().inflate(R.layout.adapter_user_footer, (ViewGroup) userList.getParent(), false);

        footerView.findViewById(R.id.adapter_foot_setup_rl).setOnClickListener(this);
        footerView.findViewById(R.id.adapter_foot_update_rl).setOnClickListener(this);
        footerView.findViewById(R.id.adapter_foot_feedback_rl).setOnClickListener(this);
        footerView.findViewById(R.id.adapter_bag).setOnClickListener(this);
        footerView.findViewById(R.id.adapter_foot_setting_rl).setOnClickListener(this);
        tv_tip = footerView.findViewById(R.id.tv_tip);

        // tipState must run after tv_tip is assigned on the line above.
        tipState();

        appVersionTextView = footerView.findViewById(R.id.current_appversion);
        appVersionTextView.setText(String.format("版本号%s", CommonUtil.getVersionName()));

        CircleView circleView = footerView.findViewById(R.id.red_shot);
        // upData is called here with false and in upLoad with true; its boolean result decides
        // whether the red dot shows.
        if (mPresenter.upData(false)) {
            //如果更新，则显示小红点
            circleView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the dot but keeps its space in the layout.
            circleView.setVisibility(View.INVISIBLE);
        }
        return footerView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, whose items are cast to UserCenterRes.
        UserCenterRes userCenterRes = (UserCenterRes) adapter.getData().get(position);
        mPresenter.toActivity(userCenterRes);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adapter_foot_setup_rl:

                // Logout goes through a confirmation dialog, not directly through the presenter.
                MaterialDialogUtils.showSetUpDialog("注销", "确定注销", mActivity);
                break;

            case R.id.adapter_foot_update_rl:
                //检查更新
                upLoad();
                break;

            case R.id.adapter_foot_feedback_rl:
                //跳转至反馈邮箱
                mPresenter.feedback();
                break;

            case R.id.adapter_foot_setting_rl:
                SettingActivity.start(mActivity);
                break;

            case R.id.adapter_bag:
                // When bound, the row opens the history screen. Otherwise it starts binding, and
                // the user must tap again afterwards to open the history.
                if (PreferenceUtil.getBoolean(mActivity, "isBindZFB", false)) {
                    startActivity(new Intent(mActivity, RedBagHistoryActivity.class));
                } else {
                    // Logs in with the stored ticket. On success it saves the flag and posts
                    // ChangeZFBStateEvent, which reaches onEvent and hides the tip; on failure it
                    // shows msg as a toast.
                    RedBagEntity.getInstance().onLogin(mActivity, TicketSp.getInstance().getTicket(), new RedBagCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String ticket) {
                            PreferenceUtil.putBoolean(mActivity, "isBindZFB", true);
                            EventBusUtil.postEvent(new ChangeZFBStateEvent());
                        }

                        @Override
                        public void onFail(int code, String msg, String ticket) {
                            ToastUtil.show(msg);
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * 检查升级
     */
    private void upLoad() {

        // Both storage permissions are requested first; if they are denied, nothing further
        // happens.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        //有升级，显示升级dialog
                        if (!mPresenter.upData(true)) {
                            ToastUtil.show("已经是最新版本");
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        // A pull to refresh sends the same config request as onResume.
        mPresenter.getConfigGlobal(timestamp);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the TCAgent page that onResume started.
        TCAgent.onPageEnd(mActivity, TAG);
    }
}
