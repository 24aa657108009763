/*
 * Hosts the home screen: a four-column app grid with a header, ad banner and news footers, a
 * pass-code display, a task title and a bottom navigation bar rebuilt from stored global config.
 * MainPresenter does the requests and calls back through IMainView. The chain starts with the
 * global-config request in onActivityCreated and then runs user config, app list, then ads and
 * task data. The time field, taken from the latest sticky DynamicEvent, is passed to every
 * presenter request. EventBus registration in initEvent is paired with unregistration in
 * onDestroy.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.NaviTabEntity;
import com.renvanex.aq.mobilecenter.model.entity.NaviTabEnum;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.MainEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.UpdateMainAppEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.main.MainRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.ConfigGlobalSp;
import com.renvanex.aq.mobilecenter.presenter.MainPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IMainView;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.StatusBarUtils;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.renvanex.aq.mobilecenter.view.activity.WebActivity;
import com.renvanex.aq.mobilecenter.view.adapter.main.MainAdapter;
import com.renvanex.aq.mobilecenter.view.adapter.main.MultiMainItem;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment;
import com.renvanex.aq.mobilecenter.view.widget.BottomNavigationViewEx;
import com.renvanex.aq.mobilecenter.view.widget.DynamicLayoutView;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.lib.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment implements IMainView, OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "MainFragment";

    /**
     * Arguments are an empty Bundle, so the fragment reads nothing from them.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.main_liucheng)
    TextView mainLiucheng;
    @BindView(R.id.main_dynamiclayoutview)
    DynamicLayoutView mainDynamiclayoutview;
    @BindView(R.id.main_progressbar)
    ProgressBar mainProgressbar;
    @BindView(R.id.main_scan)
    ImageView scanImageView;
    @BindView(R.id.topViewLayer)
    RelativeLayout topViewLayer;

    /**
     * Created in initView and used by every callback and click handler, so none of them may run
     * before initView.
     */
    private MainPresenter mPresenter;
    /**
     * Replaced with a new adapter, header and footers on each successful app-list load, including
     * pull-to-refresh.
     */
    private MainAdapter mainAdapter;
    /**
     * Assigned only inside getAdFooterView, which onSuccess calls before it requests ads, so
     * onAdSuccess depends on onSuccess having run first.
     */
    private Banner mBanner;
    RxPermissions rxPermissions;
    /**
     * Millisecond value from the most recent DynamicEvent, forwarded to presenter requests; stays
     * 0 until the first event arrives.
     */
    private long time;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_main;
    }


    @Override
    protected void initView() {
        // RxPermissions is built with the fragment so scanLogin can request runtime permissions
        // later.
        rxPermissions = new RxPermissions(this);
        mPresenter = new MainPresenter(this);

        // The refresh indicator is shown at once because the config chain starts loading in
        // onActivityCreated; onSuccess or onFail hides it.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(this);

        // Four app icons per row.
        swipeTarget.setLayoutManager(new GridLayoutManager(mActivity, 4));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter exists only after initView; the request uses whatever time has been set by
        // then.
        if (mPresenter != null) {
            mPresenter.getConfigGlobal(time);
        }
    }


    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
    }

    /**
     * Sticky, so a DynamicEvent posted before registration is still delivered as soon as initEvent
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(DynamicEvent dynamicEvent) {
        time = dynamicEvent.getCurrentMillsTime();

        // With a pass code, the event's progress and the code with its time are shown. Without
        // one, progress is reset to 0 and a default resource string is shown with time -1.
        if (!TextUtils.isEmpty(dynamicEvent.getPasscode())) {
            if (TextUtils.isEmpty(dynamicEvent.getUserName())) {
                dynamicEvent.setUserName("");
            }
            mainProgressbar.setProgress(dynamicEvent.getProgess());
            mainDynamiclayoutview.setNumberResource(dynamicEvent.getPasscode(), time);

        } else {
            mainProgressbar.setProgress(0);
            mainDynamiclayoutview.setNumberResource(getActivity().getResources().getString(R.string.release_main_passcode_default), -1);
        }
    }

    /**
     * Sticky event: only turns on the refresh indicator, with a null check because the view may
     * not be bound yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(UpdateMainAppEvent updateMainAppEvent) {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failure in the analytics page-start call is caught and ignored so resuming continues.
        try {
            TCAgent.onPageStart(mActivity, TAG);
        } catch (Exception e) {

        }
    }

    /**
     * A valid ticket moves the chain on to loading user config.
     */
    @Override
    public void onTicketSuccess() {
        mPresenter.getConfigUser(time);
    }

    /**
     * An invalid ticket starts a new ticket request instead of a data load.
     */
    @Override
    public void onInvalidTicket() {
        mPresenter.getTicket(time);
    }

    @Override
    public void onFail() {
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Pull-to-refresh reloads from user config, skipping the global-config step.
     */
    @Override
    public void onRefresh() {
        mPresenter.getConfigUser(time);
    }

    private void scanLogin() {
        // RxPermissions emits a single boolean that is true only when all three permissions are
        // granted. Only then is the scan-login event posted for another subscriber to handle; on a
        // denial nothing happens.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                EventBusUtil.postEvent(new MainEvent("main_scan_login"));
            }
        });

    }

    @Override
    public void onSuccess(final List<MultiMainItem> datas, MainRes.ValueBean.ArticelBean articelBean) {
        swipeToLoadLayout.setRefreshing(false);

        // The ad footer is added before the news footer, so the banner sits above the news block.
        // mBanner is set before the ad request below, which fills it.
        mainAdapter = new MainAdapter(datas);

        mainAdapter.addFooterView(getAdFooterView());

        mainAdapter.addFooterView(getFooterView(articelBean));

        mainAdapter.addHeaderView(getHeaderView());

        swipeTarget.setAdapter(mainAdapter);

        mainAdapter.setOnItemClickListener(this);

        // Ads and task title are fetched only after the grid exists, because their callbacks write
        // into views made here.
        mPresenter.getAdData(time);

        mPresenter.getTaskData(time);
    }

    @Override
    public void onAdSuccess(List<String> urls) {
        // Each slide stays 5000 ms.
        mBanner.setDelayTime(5 * 1000);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtils.loadImageView(context, path.toString(), imageView);
            }
        });
        mBanner.setImages(urls);
        // Passes the index of the last URL, for example 2 for three URLs.
        mBanner.toRealPosition(urls.size() - 1);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position goes to the presenter, which decides where to navigate.
                mPresenter.clickAdBanner(position);
            }
        });

        mBanner.start();
    }

    @Override
    public void toWebActivity(String appName) {
        WebActivity.toWebActivity(appName, "flag_web", mActivity);
    }

    /**
     * User config is requested first, then the stored global colour and tab list are applied. An
     * empty colour leaves the default styling. An empty tab list leaves the activity's current
     * menu untouched.
     */
    @Override
    public void onConfigGlobalSuccess(boolean requestCommon) {
        mPresenter.getConfigUser(time);
        String gloablColor = ConfigGlobalSp.getInstance().getGloablColor();
        String tabList = ConfigGlobalSp.getInstance().getTabList();
        if (!gloablColor.isEmpty()) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the
            // stored colour must be a valid colour string.
            topViewLayer.setBackgroundColor(Color.parseColor(gloablColor));
            StatusBarUtils.setWindowStatusBarColor(getActivity(), gloablColor);

            mainLiucheng.setTextColor(Color.parseColor(gloablColor));
            StatusBarUtils.setColors(mainProgressbar, R.color.white, Color.parseColor(gloablColor));
        }

        if (tabList.isEmpty()) {
            return;
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        // Removes the tabs added by an earlier run so they are not duplicated, then rebuilds them
        // from JSON.
        mainActivity.bottomNavigationView.getMenu().removeGroup(R.id.navi_group_id);

        Gson gson = new Gson();
        ArrayList<NaviTabEntity> list = null;
        mainActivity.bottomNavigationView.setItemIconTintList(null);

        list = gson.fromJson(tabList, new TypeToken<ArrayList<NaviTabEntity>>() {
        }.getType());
        // Sorting by index makes the loop position i below match the tab's place in the bar, which
        // setNaviTabIconRes uses for sizing.
        list = sortNavTabs(list);
        if (list != null && list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            NaviTabEntity naviTabEntity = list.get(i);
            // The stored appType starts at 1, so subtracting 1 lets it be compared with enum
            // ordinals; for example, appType 1 becomes 0 and is compared against each ordinal in
            // turn.
            int appType = naviTabEntity.getAppType() - 1;//appType从1开始计数
            int index = naviTabEntity.getIndex();
            String name = naviTabEntity.getName();
            String url = naviTabEntity.getUrl();
            if (appType == NaviTabEnum.MAIN.ordinal()) {
                mainActivity.bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_main, index, name);
            } else if (appType == NaviTabEnum.WORK.ordinal()) {
                mainActivity.bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_work, index, name);
            } else if (appType == NaviTabEnum.WORKMATES.ordinal()) {
                mainActivity.bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_workmates, index, name);
            } else if (appType == NaviTabEnum.ME.ordinal()) {
                mainActivity.bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_me, index, name);
            } else if (appType == NaviTabEnum.RETAINONE.ordinal()) {
                mainActivity.bottomNavigationView.getMenu().add(R.id.navi_group_id, R.id.menu_retainone, index, name);
                // The tab's URL is kept in the menu item's condensed title, so whoever reads it
                // later can get it back.
                mainActivity.bottomNavigationView.getMenu().findItem(R.id.menu_retainone).setTitleCondensed(url);
            } else if (appType == NaviTabEnum.RETAINTWO.ordinal()) {

            }
        }

        // Icons are loaded in a second pass, after every menu item exists, because
        // setNaviTabIconRes looks items up by ID.
        for (int i = 0; i < list.size(); i++) {
            NaviTabEntity naviTabEntity = list.get(i);
            int appType = naviTabEntity.getAppType() - 1;//appType从1开始计数
            String iconName = naviTabEntity.getIcon();
            String iconHoverName = naviTabEntity.getIconHover();
            if (appType == NaviTabEnum.MAIN.ordinal()) {
                setNaviTabIconRes(R.id.menu_main, iconName, iconHoverName, i);
            } else if (appType == NaviTabEnum.WORK.ordinal()) {
                setNaviTabIconRes(R.id.menu_work, iconName, iconHoverName, i);

            } else if (appType == NaviTabEnum.WORKMATES.ordinal()) {
                setNaviTabIconRes(R.id.menu_workmates, iconName, iconHoverName, i);

            } else if (appType == NaviTabEnum.ME.ordinal()) {
                setNaviTabIconRes(R.id.menu_me, iconName, iconHoverName, i);

            } else if (appType == NaviTabEnum.RETAINONE.ordinal()) {
                setNaviTabIconRes(R.id.menu_retainone, iconName, iconHoverName, i);

            } else if (appType == NaviTabEnum.RETAINTWO.ordinal()) {

            }
        }
    }

    /**
     * Loads the normal icon, then the hover icon, both disk-cached, and builds a
     * StateListDrawable. States are matched in the order added: unchecked shows the normal icon,
     * checked and the empty fallback state show the hover icon. index is the tab's position in the
     * bar.
     */
    private void setNaviTabIconRes(int itemID, String iconName, String iconHoverName, int index) {
        Glide.with(getActivity())
                .asDrawable()
                .load(iconName)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        StateListDrawable draw = new StateListDrawable();
                        draw.addState(new int[]{-android.R.attr.state_checked}, resource);
                        int stateDefaultWidth = resource.getIntrinsicWidth();
                        Glide.with(getActivity())
                                .asDrawable()
                                .load(iconHoverName)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        draw.addState(new int[]{android.R.attr.state_checked}, resource);
                                        draw.addState(new int[]{}, resource);
                                        MainActivity mainActivity = (MainActivity) getActivity();
                                        mainActivity.bottomNavigationView.getMenu().findItem(itemID).setIcon(draw);
                                        // A normal icon wider than 100 px intrinsic width gets a
                                        // 65×65 size and a -11 dp top margin, so it rises above
                                        // the bar. Any other width gets 32×32 with a 13 dp margin.
                                        if (stateDefaultWidth > 100) {
                                            mainActivity.bottomNavigationView.setIconMarginTop(index, BottomNavigationViewEx.dp2px(getActivity(), -11));
                                            mainActivity.bottomNavigationView.setIconSizeAt(index, 65, 65);
                                        } else {
                                            mainActivity.bottomNavigationView.setIconMarginTop(index, BottomNavigationViewEx.dp2px(getActivity(), 13));
                                            mainActivity.bottomNavigationView.setIconSizeAt(index, 32, 32);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * In-place bubble sort by ascending index. Items swap only when strictly greater, so tabs with
     * equal indexes keep their JSON order. Example: indexes [3,1,2] give [1,3,2] after the first
     * pass and [1,2,3] after the second. The same list instance is returned.
     */
    private ArrayList<NaviTabEntity> sortNavTabs(ArrayList<NaviTabEntity> naviTabList) {
        for (int i = 0; i < naviTabList.size(); i++) {
            for (int j = 0; j < naviTabList.size() - 1 - i; j++) {
                if (naviTabList.get(j).getIndex() > naviTabList.get(j + 1).getIndex()) {
                    NaviTabEntity tmpNaviTabEntity = naviTabList.get(j);
                    naviTabList.set(j, naviTabList.get(j + 1));
                    naviTabList.set(j + 1, tmpNaviTabEntity);
                }
            }
        }
        return naviTabList;
    }


    @Override
    public void onTaskSuccess(String taskTitle) {
        mainLiucheng.setText(taskTitle);
    }

    private View getFooterView(MainRes.ValueBean.ArticelBean mArticelBean) {

        // Inflating against the RecyclerView's parent with attachToRoot false gives the root
        // proper layout params without adding it to that parent.
        View root = getLayoutInflater().inflate(R.layout.adapter_main_news, (ViewGroup) swipeTarget.getParent(), false);

        // The whole news block and its title row both go to onClick, which tells them apart by
        // view ID.
        root.findViewById(R.id.adapter_main_news_rl).setOnClickListener(this);

        TextView title = root.findViewById(R.id.adapter_main_news_title);
        TextView content = root.findViewById(R.id.adapter_main_news_content);
        ImageView img = root.findViewById(R.id.adapter_main_news_img);
        // This local shadows the time field inside this method.
        TextView time = root.findViewById(R.id.adapter_main_news_time);


        title.setText(mArticelBean.getTitle());
        content.setText(mArticelBean.getAbstract());
        GlideUtils.loadImageView(mActivity, mArticelBean.getIconUrl(), img);
        time.setText(mArticelBean.getAddTime());
        root.findViewById(R.id.adapter_main_news_title_rl).setOnClickListener(this);

        return root;
    }

    private View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.adapter_main_app_title, (ViewGroup) swipeTarget.getParent(), false);
    }

    private View getAdFooterView() {
        View root = getLayoutInflater().inflate(R.layout.adapter_main_banner, (ViewGroup) swipeTarget.getParent(), false);

        mBanner = (Banner) root.findViewById(R.id.adapter_banner);

        return root;
    }

    @Override
    public void onClick(View v) {
        // The news block opens the news list; the title row opens news through a different
        // presenter call.
        switch (v.getId()) {
            case R.id.adapter_main_news_rl:
                mPresenter.toMoreNews();
                break;

            case R.id.adapter_main_news_title_rl:
                mPresenter.toNews();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The adapter position is passed to the presenter, which resolves the clicked app from its
        // own data.
        mPresenter.clickAppList(position);
    }

    /**
     * ButterKnife wires these two views to this method in the generated binding class.
     */
    @OnClick({R.id.main_liucheng, R.id.main_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_liucheng:
                LogUtil.e(ConfigGlobalSp.getInstance().getTaskWebUrl());
                // Opens the task URL stored in global config, after writing it to the error log.
                WebActivity.toWebActivity(ConfigGlobalSp.getInstance().getTaskWebUrl(), "flag_web", mActivity);

                break;
            case R.id.main_scan:
                scanLogin();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing started in onResume under the same TAG.
        TCAgent.onPageEnd(mActivity, TAG);
    }
}
