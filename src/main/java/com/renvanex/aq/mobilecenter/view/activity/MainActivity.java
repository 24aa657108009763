/*
 * Hosts the home screen: a five-tab bottom bar whose tabs swap fragments inside R.id.main_content,
 * plus badges, app update checks, QR scan login and opening chat rooms. onCreate injects
 * dependencies only when a stored user id exists, restores the last tab, then asks the presenter
 * for a ticket. The presenter answers through onTicketSuccess or onInvalidTicket, and success
 * starts the IM client. EventBus events drive tab switches, badge counts, updates, scanning and
 * process exit. These paths share mCurrentFragment, the lazily built tab fragments and timeTep.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.presentation.MemberInfoPresenter;
import chat.rocket.android.app.ui.RocketMsgActivity;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.ChatRoom;
import chat.rocket.android.event.IMLoginSucceedEvent;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.IMGoEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.LogoutEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.MainEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.NumberEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.ConfigGlobalSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.presenter.MainActPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IMainActView;
import com.renvanex.aq.mobilecenter.services.MyIntentService;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.MaterialDialogUtils;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.fragment.ColleagueFragment;
import com.renvanex.aq.mobilecenter.view.fragment.IMTalkFragment;
import com.renvanex.aq.mobilecenter.view.fragment.MainFragment;
import com.renvanex.aq.mobilecenter.view.fragment.UserFragment;
import com.renvanex.aq.mobilecenter.view.fragment.WorkFragment;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment;
import com.renvanex.aq.mobilecenter.view.service.DownLoadService;
import com.renvanex.aq.mobilecenter.view.widget.BottomNavigationViewEx;
import com.renvanex.aq.mobilecenter.zxing.activity.CaptureActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melnotro.laucher.Config;
import com.melnotro.laucher.Laucher;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 主页
 */

public class MainActivity extends BaseActivity implements IMainActView, IMemberChatView, HasActivityInjector, HasSupportFragmentInjector {

    /**
     * activityInjector and supportFragmentInjector return these injectors, so activities and
     * fragments under this one can request injection.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    /**
     * ButterKnife binds this to the same view id as bottomNavigationView; addBadgeAt attaches
     * badges through this reference.
     */
    @BindView(R.id.main_bottom_navigationbar)
    BottomNavigationViewEx bottomNavigationViewEx;
    /**
     * This stays null until injection runs, which is why onNewIntent checks it; its
     * executeLoadChatRoom gets room extras from incoming intents.
     */
    @Inject
    MemberInfoPresenter chatRoomsPresenter;

    /**
     * Supplies the LiveData queries behind the friend-request and unread-message badges; it is
     * unset until injection.
     */
    @Inject
    IMDataBase imDataBase;

    /**
     * The saved fragment state is stored under this key, and onCreate nulls it.
     */
    static final String FRAGMENTS_TAG = "android:support:fragments";//fragment标签

    /**
     * The fragment currently shown. setDefaultFrament sets it first, and addOrShowFragment needs
     * it to be non-null.
     */
    private BaseFragment mCurrentFragment;
    private MainFragment mainFragment;
    private IMTalkFragment imTalkFragment;
    private ColleagueFragment colleagueFragment;
    private UserFragment userFragment;
    private WorkFragment workFragment;
    RxPermissions rxPermissions;
    /**
     * The tab index restored from saved state; -1 means nothing was saved and the default tab
     * stays.
     */
    private int lastBottomIndex = -1;

    private MainActPresenter mPresenter;
    private static final String TAG = "MainActivity";

    /**
     * Sets the layout and logs the configured download URL, version and remark joined by " | ".
     */
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_main);
        LogUtil.d(ConfigGlobalSp.getInstance().getAndroidPackageDownUrl() + " | " + ConfigGlobalSp.getInstance().getAndroidPackageVersion() + " | " + ConfigGlobalSp.getInstance().getAndroidPackageRemark());
    }

    /**
     * Sets the shared Config's area id before Laucher.start reads it, then starts MyIntentService;
     * onTicketSuccess calls this.
     */
    private void initIM() {
        Config.getInstance().areaId = UserSp.getInstance().getAreaID();
        Log.e("logintime", System.currentTimeMillis() + "------>initIM");
        Laucher.getInstance().start(Config.getInstance(), 30005);
        MyIntentService.start(this);
    }

    /**
     * initView finds this with findViewById; the menu items, tab switching and event-driven tab
     * changes all go through this reference.
     */
    public BottomNavigationViewEx bottomNavigationView;

    /**
     * badge marks the IM tab (index 2) with unread messages, and badgeFriend marks the colleague
     * tab (index 3) with friend requests. Both stay null until a count above zero first arrives.
     */
    Badge badge, badgeFriend;

    /**
     * Attaches a badge in non-exact mode to the bottom-bar item at position, offset 12 by 2 dp
     * from its gravity corner.
     */
    private Badge addBadgeAt(int position, int number) {
        return new QBadgeView(this)
                .setExactMode(false)
                .setBadgeNumber(number)
                .setGravityOffset(12, 2, true)
                .bindTarget(bottomNavigationViewEx.getBottomNavigationItemView(position));
    }

    /**
     * Adds the five menu items with orders main 0, work 1, IM 2, colleagues 3, me 4; these orders
     * are the indexes that setCurrentItem and addBadgeAt use elsewhere.
     */
    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);

        bottomNavigationView = findViewById(R.id.main_bottom_navigationbar);
        bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_main, 0, R.string.title_main).setIcon(R.drawable.selector_menu_main);
        bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_work, 1, R.string.title_work).setIcon(R.drawable.selector_menu_work);
        bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_imtalk, 2, R.string.title_imtalk).setIcon(R.drawable.selector_menu_im);
        bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_workmates, 3, R.string.title_workmates).setIcon(R.drawable.selector_menu_collague);
        bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_me, 4, R.string.title_me).setIcon(R.drawable.selector_menu_user);
        // Each tab id creates its fragment once and then reuses it; returning true marks the
        // tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_imtalk:
                        if (imTalkFragment == null) {
                            imTalkFragment = IMTalkFragment.newInstance();
                        }
                        addOrShowFragment(getSupportFragmentManager().beginTransaction(), imTalkFragment);
                        break;
                    case R.id.menu_main:
                        if (mainFragment == null) {
                            mainFragment = MainFragment.newInstance();
                        }
                        addOrShowFragment(getSupportFragmentManager().beginTransaction(), mainFragment);
                        break;
                    case R.id.menu_me:
                        if (userFragment == null) {
                            userFragment = UserFragment.newInstance();
                        }
                        addOrShowFragment(getSupportFragmentManager().beginTransaction(), userFragment);
                        break;
                    // Opens a web page titled by the item's condensed title instead of swapping
                    // fragments.
                    case R.id.menu_retainone:
                        WebActivity.toWebActivity(item.getTitleCondensed().toString(), "flag_web", MainActivity.this);
                        break;
                    case R.id.menu_work:
                        if (workFragment == null) {
                            workFragment = WorkFragment.newInstance();
                        }
                        addOrShowFragment(getSupportFragmentManager().beginTransaction(), workFragment);
                        break;
                    case R.id.menu_workmates:
                        if (colleagueFragment == null) {
                            colleagueFragment = ColleagueFragment.newInstance();
                        }
                        addOrShowFragment(getSupportFragmentManager().beginTransaction(), colleagueFragment);
                        break;
                }
                return true;
            }
        });
        bottomNavigationView.enableAnimation(false);
        bottomNavigationView.enableShiftingMode(false);
        bottomNavigationView.enableItemShiftingMode(false);
        addMenuItem();
        setStatusBarColor(0, 1);
        // onCreate's getTicket call and every later presenter call need this assignment to have
        // run first.
        mPresenter = new MainActPresenter(MainActivity.this);
    }

    /**
     * Holds the launch intent extras until IM login succeeds, so a chat room named in them can be
     * loaded then.
     */
    Bundle firstInBundle;

    /**
     * Shows the main tab and stores the launch extras. When injection already happened, it also
     * observes the friend-request count: the badge is created on the first count above zero, then
     * updated, and hidden when the count drops to zero.
     */
    @Override
    protected void obtainData() {
        setDefaultFrament();
        firstInBundle = getIntent().getExtras();
        if (isInject) {
            imDataBase.friendApplyDao().loadFriendApplysCount().observe(this, integer -> {
                if (badgeFriend == null) {
                    if (integer > 0) {
                        badgeFriend = addBadgeAt(3, integer);
                    }
                } else {
                    if (integer > 0) {
                        badgeFriend.setBadgeNumber(integer);
                    } else {
                        badgeFriend.hide(false);
                    }
                }
            });
        }
    }

    /**
     * When a new intent reaches the running activity, this opens the chat room named by its
     * roomId, roomType and roomName extras. Before injection nothing happens, because
     * chatRoomsPresenter is still null.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null && chatRoomsPresenter != null) {
            String roomId = bundle.getString("roomId"), roomType = bundle.getString("roomType");
            String roomName = bundle.getString("roomName");
            chatRoomsPresenter.executeLoadChatRoom(roomId,
                    0, 0, roomType, roomName, "");
        }
    }

    /**
     * Sticky events posted before this registration are still delivered to their handlers when it
     * happens.
     */
    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
    }

    /**
     * Switches the content area from mCurrentFragment to targetFragment in one transaction: the
     * old fragment is hidden, and the target is added if it is not yet added, otherwise shown.
     * Choosing the current tab again does nothing.
     */
    private void addOrShowFragment(FragmentTransaction transaction, BaseFragment targetFragment) {

        if (mCurrentFragment == targetFragment) {
            return;
        } else {
            // Runs queued transactions so that isAdded sees a fragment whose add was committed but
            // has not run yet, avoiding a second add of the same fragment.
            getSupportFragmentManager().executePendingTransactions();
            if (!targetFragment.isAdded()) {
                transaction.hide(mCurrentFragment).add(R.id.main_content, targetFragment).commit();
            } else {
                transaction.hide(mCurrentFragment).show(targetFragment).commit();
            }
            // The visibility hints move with the switch, so only the shown fragment reports itself
            // visible.
            mCurrentFragment.setUserVisibleHint(false);
            mCurrentFragment = targetFragment;
            mCurrentFragment.setUserVisibleHint(true);
        }
    }

    /**
     * Adds MainFragment as the first visible fragment when it is not yet attached, then selects
     * the saved tab if one was restored.
     */
    private void setDefaultFrament() {
        if (mainFragment == null) {
            mainFragment = MainFragment.newInstance();
        }

        if (!mainFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, mainFragment)
                    .commit();
            mCurrentFragment = mainFragment;
            mCurrentFragment.setUserVisibleHint(true);
        }
        if (lastBottomIndex != -1)
            bottomNavigationView.setCurrentItem(lastBottomIndex);
    }


    /**
     * Back is consumed and replaced by an exit confirmation dialog, so it never finishes the
     * activity directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            MaterialDialogUtils.showExitDialog("退出", "是否退出", this);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * Because this is sticky, the latest timestamp posted before registration still reaches
     * timeTep; getTicket, deviceToken and onLogin all pass that value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        timeTep = event.getCurrentMillsTime();
    }

    private static final String INTENT_CHAT_ROOM_ID = "INTENT_CHAT_ROOM_ID";

    /**
     * Runs after IM login. If onCreate skipped injection because no user id was stored, this
     * injects now and starts the friend-request badge observer. The launch extras are then used
     * once to open their room and cleared, so a later login event does not reopen it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IMLoginSucceedEvent event) {
        if (!isInject) {
            AndroidInjection.inject(this);
            imDataBase.friendApplyDao().loadFriendApplysCount().observe(this, integer -> {
                if (badgeFriend == null) {
                    if (integer > 0) {
                        badgeFriend = addBadgeAt(3, integer);
                    }
                } else {
                    if (integer > 0) {
                        badgeFriend.setBadgeNumber(integer);
                    } else {
                        badgeFriend.hide(false);
                    }
                }
            });
        }
        if (firstInBundle != null) {
            String roomId = firstInBundle.getString("roomId"), roomType = firstInBundle.getString("roomType");
            String roomName = firstInBundle.getString("roomName");
            Log.i("pushLALALA", roomId + "   " + roomType + "    " + roomName);
            chatRoomsPresenter.executeLoadChatRoom(roomId,
                    0, 0, roomType, roomName, "");
            firstInBundle = null;
        }
    }

    /**
     * Index 3 is the colleague tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMGoEvent event) {
        if (bottomNavigationView != null)
            bottomNavigationView.setCurrentItem(3);
    }

    /**
     * Saves the selected tab index, which onCreate reads back as lastBottomIndex.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("lastBottomIndex", bottomNavigationView.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**
     * Sums the unread counts over every unread room, e.g. rooms with 2 and 5 unread give a 7 on
     * the IM tab badge. A total of zero hides an existing badge and creates none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberEvent event) {
        imDataBase.chatRoomDao()
                .loadAllUnreadChatRoom().observe(this, new Observer<List<ChatRoom>>() {
            @Override
            public void onChanged(List<ChatRoom> rooms) {
                int number = 0;
                for (ChatRoom room : rooms) {
                    number += room.unread;
                }
                if (badge == null) {
                    if (number > 0) {
                        badge = addBadgeAt(2, number);
                    }
                } else {
                    if (number > 0) {
                        badge.setBadgeNumber(number);
                    } else {
                        badge.hide(false);
                    }
                }
            }
        });
    }

    /**
     * Ends the whole process at once instead of finishing the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        System.exit(0);
    }

    /**
     * Acts on the event's type string: "main_to_which" selects the work tab, "MAIN_UPLOAD" starts
     * the download service when a package URL is configured, and "main_scan_login" opens the
     * scanner. Other types are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        LogUtil.e(event.getType());
        if ("main_to_which".equals(event.getType())) {
            bottomNavigationView.setCurrentItem(1);
        } else if ("MAIN_UPLOAD".equals(event.getType())) {
            LogUtil.e(event.getType());
            String downAddress = ConfigGlobalSp.getInstance().getAndroidPackageDownUrl();
            if (!TextUtils.isEmpty(downAddress)) {
                ToastUtil.show("正在更新，请稍后...");
                DownLoadService.start(this, downAddress);
            }
        } else if ("main_scan_login".equals(event.getType())) {
            scanLogin();//扫码登录
        }
    }

    /**
     * Request code 11002 ties the scanner's result to onActivityResult.
     */
    private void scanLogin() {
        startActivityForResult((new Intent(this, CaptureActivity.class)), 11002);
    }

    /**
     * Passes the scanned text from the "qr_scan_result" extra, together with timeTep, to the
     * presenter's login. Cancelled or other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String result = extras.getString("qr_scan_result");
            mPresenter.onLogin(timeTep, result);
        }
    }

    /**
     * Shows the update dialog with the stored remark, turning each " | " into a line break, e.g.
     * "fixes | speed" shows two lines. An empty remark falls back to a default message.
     */
    @Override
    public void upLoadApp() {
        String remark = ConfigGlobalSp.getInstance().getAndroidPackageRemark();
        remark = remark.replace(" | ", "\n");
        MaterialDialogUtils.showUpLoadDialog("更新应用", TextUtils.isEmpty(remark) ? "有新的版本了" : remark, this);
    }

    /**
     * After a valid ticket this registers the device token, loads member info with the ticket and
     * real name, starts IM, then calls isBindZfb.
     */
    @Override
    public void onTicketSuccess() {
        mPresenter.deviceToken(timeTep);
        mPresenter.getMemberOtherInfoByName(TicketSp.getInstance().getTicket(), UserSp.getInstance().getRealName());
        initIM();
        mPresenter.isBindZfb();
    }

    /**
     * On an invalid ticket, asks for a new one with the same timeTep.
     */
    @Override
    public void onInvalidTicket() {
        mPresenter.getTicket(timeTep);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void toWebviwActivity(String flag) {
        WebActivity.toWebActivity(flag, "flag_login", this);
    }

    /**
     * onPause and onResume pair the TCAgent page-end and page-start calls under TAG.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, TAG);
    }

    /**
     * Restores the saved tab, then injects only when the stored user id is non-empty; otherwise
     * injection waits for the IM login event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Drops the saved fragment state, so the fragment manager does not restore old tab
            // fragments that the still-null fields could not reach. setDefaultFrament then adds a
            // fresh MainFragment.
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
            lastBottomIndex = savedInstanceState.getInt("lastBottomIndex", -1);
        }

        if (!TextUtils.isEmpty(UserSp.getInstance().getOwnerUser().getId())) {
            AndroidInjection.inject(this);//主要是这句话 注意顺序
            isInject = true;
        }
        super.onCreate(savedInstanceState);
        // Dividing the time in milliseconds by 86400000, the milliseconds in a day, gives a day
        // number. The update check runs when today's number is larger than the stored one, e.g.
        // whenever nothing is stored and the default 0 is read.
        float currentDate = PreferenceUtil.getFloat(PreferenceUtil.getPreference(this, "currentDate"), "currentDate", 0);
        long _currentDate = System.currentTimeMillis() / 86400000L;
        if (_currentDate > currentDate) {
            upLoad();
        }
        // mPresenter is assigned in initView, so this call needs initView to have run by now.
        mPresenter.getTicket(timeTep);
    }

    /**
     * True once onCreate has injected; obtainData uses it to decide whether imDataBase can be
     * queried.
     */
    boolean isInject = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Requests external storage write and read permission; upData runs only if both are granted.
     */
    private void upLoad() {
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mPresenter.upData();
                    }
                });
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * Opens the chat screen with only the room id, user id and channel id; type, unread and
     * imUserName go unused.
     */
    @Override
    public void navigatorToChatRoom(String rid, int type, int unread, String imUserName, String uid, String channelId) {
        RocketMsgActivity.start(this, rid, uid, channelId);
    }

    private void addMenuItem() {
    }
}
