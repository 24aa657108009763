/*
 * Shows a work screen with two grids: a refreshable four-column grid of all apps, and an editable
 * grid of the user's own apps that is shown only in edit mode. Every load, edit and save action
 * goes to WorkPresenter, and the fragment redraws from the IWorkView callbacks it receives,
 * building a new adapter for each returned list. A sticky DynamicEvent supplies the timestamp
 * passed to the presenter's load, ticket and save calls. Tapping the settings image enters edit
 * mode and tapping the settings text asks the presenter to save; onSaveSuccess then leaves edit
 * mode, reloads and posts UpdateMainAppEvent.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.UpdateMainAppEvent;
import com.renvanex.aq.mobilecenter.presenter.WorkPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IWorkView;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.activity.WebActivity;
import com.renvanex.aq.mobilecenter.view.adapter.work.MultiWorkAdapter;
import com.renvanex.aq.mobilecenter.view.adapter.work.MultiWorkAppAdapter;
import com.renvanex.aq.mobilecenter.view.adapter.work.MultiWorkItem;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.lib.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tendcloud.tenddata.TCAgent;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BaseFragment implements IWorkView, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, MultiWorkAppAdapter.OnMultiLongClickListener {
    /**
     * Page name reported to TCAgent in onResume and onPause.
     */
    private static String TAG = "WorkFragment";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.work_setting_text)
    TextView workSettingText;
    @BindView(R.id.work_setting_img)
    TextView workSettingImg;
    @BindView(R.id.work_edit_recyclerview)
    RecyclerView workeditrecyclerview;
    @BindView(R.id.topViewLayer)
    RelativeLayout topViewLayer;
    private WorkPresenter mPresenter;
    private MultiWorkAppAdapter appAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * True from tapping the settings image until a successful save; it decides whether
     * onMyAppSuccess shows the edit grid and whether tapping an app tile adds it or opens it.
     */
    private boolean isEdit = false;
    /**
     * Written only by the sticky DynamicEvent handler; as a long field it is 0 until such an event
     * arrives, and that 0 would then be passed to the presenter.
     */
    protected long timestamp;

    /**
     * Attaching an empty Bundle means getArguments on this fragment returns a Bundle rather than
     * null.
     */
    public static WorkFragment newInstance() {
        Bundle bundle = new Bundle();
        WorkFragment fragment = new WorkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView() {
        // The presenter is created here, which is why onResume checks it for null before
        // reloading.
        mPresenter = new WorkPresenter(this);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The spinner runs until onFail, onAllAppSuccess, onMyAppSuccess or onSaveAppFail turns it
        // off.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(this);


        // Four columns; each adapter's span lookup returns the item's own span size, so an item
        // reporting 4 fills a row and one reporting 1 takes a quarter of it.
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        swipeTarget.setLayoutManager(manager);


    }

    @Override
    protected void initEvent() {
        // Because the subscriber is sticky, a DynamicEvent posted before this registration is
        // delivered at once, setting timestamp.
        EventBusUtil.register(this);
    }

    @Override
    protected void obtainData() {

    }

    /**
     * Delivered on the main thread, so timestamp is written only from the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        timestamp = event.getCurrentMillsTime();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initEvent; without it the bus would keep a reference to the
        // destroyed fragment.
        EventBusUtil.unregister(this);
    }

    /**
     * A valid ticket leads to reloading the own-app list; an invalid one (below) leads to fetching
     * a new ticket with the same timestamp.
     */
    @Override
    public void onTicketSuccess() {
        mPresenter.getMyApp(timestamp);
    }

    @Override
    public void onInvalidTicket() {
        mPresenter.getTicket(timestamp);
    }

    @Override
    public void onFail() {
        swipeToLoadLayout.setRefreshing(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so changes made on other screens show up when
        // returning.
        if (mPresenter != null) {

            mPresenter.getMyApp(timestamp);
        }
        TCAgent.onPageStart(mActivity, TAG);
    }

    /**
     * Pull-to-refresh; refresh is disabled while in edit mode and re-enabled after a successful
     * save.
     */
    @Override
    public void onRefresh() {

        mPresenter.getMyApp(timestamp);
    }

    @Override
    public void onAllAppSuccess(final List<MultiWorkItem> itemList) {
        swipeToLoadLayout.setRefreshing(false);
        MultiWorkAdapter adapter = new MultiWorkAdapter(itemList);
        // The lookup reads the captured list by adapter position, so it must be the same list the
        // adapter shows.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {

                return itemList.get(i).getSpanSize();
            }
        });
        adapter.setOnItemChildClickListener(this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void onMyAppSuccess(final List<MultiWorkItem> myAppList) {
        swipeToLoadLayout.setRefreshing(false);
        appAdapter = new MultiWorkAppAdapter(myAppList);
        appAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {

                return myAppList.get(i).getSpanSize();
            }
        });
        appAdapter.setOnItemChildClickListener(this);

        // In edit mode the edit grid gets its own four-column manager and the new adapter;
        // otherwise it is hidden.
        if (isEdit) {
            workeditrecyclerview.setVisibility(View.VISIBLE);
            final GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
            workeditrecyclerview.setLayoutManager(manager);
            workeditrecyclerview.setAdapter(appAdapter);
        } else {
            workeditrecyclerview.setVisibility(View.GONE);

        }
        appAdapter.setListener(this);
        // The drag helper is rebuilt on each load and attached to the edit grid; since
        // isLongPressDragEnabled returns false, drags start only from onLongClick.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                // Grid layouts allow dragging in all four directions, other layouts only up and
                // down; swiping is off in both.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {

                    int dragFlags = ItemTouchHelper.DOWN
                            | ItemTouchHelper.UP;

                    final int swipeFlags = 0;

                    return makeMovementFlags(dragFlags, swipeFlags);
                }

            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }


            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                int fromPosition = holder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // The first and last items stay in place
                if (toPosition != 0 && toPosition != myAppList.size() - 1) {
                    // The item is bubbled by adjacent swaps so the others keep their order: moving
                    // from 1 to 3 swaps (1,2) then (2,3); moving from 3 to 1 swaps (3,2) then
                    // (2,1).
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(myAppList, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(myAppList, i, i - 1);
                        }
                    }
                    // The presenter gets the same from/to pair, then the adapter animates the
                    // move.
                    mPresenter.swap(fromPosition,toPosition);
                    appAdapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Greys the item while it is held; clearView sets the background back to 0, which
                // is transparent.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);

            }
        });

        mItemTouchHelper.attachToRecyclerView(workeditrecyclerview);

    }

    @Override
    public void onSaveSuccess() {
        workeditrecyclerview.setVisibility(View.GONE);
        workSettingImg.setVisibility(View.VISIBLE);
        workSettingText.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshEnabled(true);
        isEdit = false;

        mPresenter.getMyApp(timestamp);
        ToastUtil.show(R.string.app_save_success);
        //同步主界面
        EventBusUtil.postEvent(new UpdateMainAppEvent());
    }

    @Override
    public void onSaveAppFail() {
        swipeToLoadLayout.setRefreshing(false);

        ToastUtil.show(R.string.app_save_fail);
    }

    @Override
    public void go(String url) {
        LogUtil.e(url);
        WebActivity.toWebActivity(url, "flag_web", mActivity);


    }

    @OnClick({R.id.work_setting_text, R.id.work_setting_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_setting_text:
                // Tapping the text in edit mode asks the presenter to save; the result arrives
                // through onSaveSuccess or onSaveAppFail.
                mPresenter.editWell(timestamp);


                break;
            case R.id.work_setting_img:
                // isEdit is set before editApp, so any onMyAppSuccess that follows shows the edit
                // grid.
                isEdit = true;
                swipeToLoadLayout.setRefreshEnabled(false);
                workSettingImg.setVisibility(View.GONE);
                workSettingText.setVisibility(View.VISIBLE);
                mPresenter.editApp();
                break;
        }
    }

    @Override
    public void onLongClick(BaseViewHolder viewHolder) {
        // Called by the app adapter's long-press listener; mItemTouchHelper is only set once
        // onMyAppSuccess has run.
        mItemTouchHelper.startDrag(viewHolder);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Both adapters send child clicks here, so i is the position in whichever adapter was
        // tapped.
        switch (view.getId()) {
            case R.id.adapter_work_app_rl:
                // An app tile adds the app in edit mode and opens it otherwise; the
                // adapter_work_myapp_add control calls removeApp.
                if (isEdit) {
                    mPresenter.addApp(i);
                } else {
                    mPresenter.go(i);
                }
                break;
            case R.id.adapter_work_myapp_add:
                mPresenter.removeApp(i);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the page start recorded in onResume.
        TCAgent.onPageEnd(mActivity, TAG);
    }
}
