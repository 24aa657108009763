/*
 * Shows one red bag's details: the sender, the current user's share, the bag count and total, and
 * a paged list of the users who received a share. All header values come from Intent extras read
 * in initView(). The list comes from RedBagReceivePresenter in pages of 20, keyed by orderId. The
 * presenter reports through the IRedBagGetView callbacks, and the list-result callback uses the
 * shared page counter to choose between replacing and appending rows. Pull-to-refresh resets that
 * counter to 1, while load-more reuses it as already advanced by the last full page.
 */
package chat.rocket.android.app.ui;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.rocket.android.app.adapter.RedBagReceiveUserAdapter;
import chat.rocket.android.app.entity.res.RedBagGetUsrRes;
import chat.rocket.android.app.iView.IRedBagGetView;
import chat.rocket.android.app.presentation.RedBagReceivePresenter;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class RedBagReceiveDetailActivity extends BaseActivity implements IRedBagGetView {

    private RedBagReceiveUserAdapter adapter;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.pull_to_refresh_layout)
    SmartRefreshLayout refreshview;
    @BindView(R.id.tv_from_user)
    TextView tv_from_user;
    @BindView(R.id.tv_get_money)
    TextView tv_get_money;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_red_bag_detail)
    TextView tv_red_bag_detail;
    @BindView(R.id.tv_redbag_content)
    TextView tv_redbag_content;
    @BindView(R.id.swipe_target)
    RecyclerView rv_get_bag_list;
    private String orderId;
    private float totalCount, getCount;
    /**
     * page is the next page to request. It starts at 1 and moves forward only when a full page of
     * 20 arrives.
     */
    private int bagNum, used_count, page = 1;
    private String clickName, content;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_redbagdetail);
    }

    @Inject
    RedBagReceivePresenter presenter;

    @Override
    protected void initView() {
        // Injection must run before the presenter is called below, or presenter would still be
        // null.
        AndroidInjection.inject(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // A missing numeric extra falls back to 0, so an absent getCount takes the no-share branch
        // below.
        totalCount = intent.getFloatExtra("totalCount", 0.0f);
        getCount = intent.getFloatExtra("getCount", 0.0f);
        bagNum = intent.getIntExtra("bagNum", 0);
        used_count = intent.getIntExtra("used_count", 0);
        clickName = intent.getStringExtra("clickName");
        content = intent.getStringExtra("content");
        if (!TextUtils.isEmpty(content)) tv_redbag_content.setText(content);
        tv_from_user.setText(clickName + " 发来的红包");
        // A share of exactly 0 counts as no share: the amount shows the fixed message and the tip
        // is hidden. Otherwise the float is printed in Java's default form, e.g. 1.5f shows as
        // 1.5元.
        if (getCount != 0.0f) {
            tv_get_money.setText(getCount + "元");
        } else {
            tv_get_money.setText("没有抢到红包");
            tv_tip.setVisibility(View.GONE);
        }
        presenter.getRedBagReceiveUsers(orderId, page, 20);
        StringBuffer sb = new StringBuffer();
        // With bagNum 5 and totalCount 10f this builds 5个红包共10.0元, because the float is appended
        // in its default form.
        sb.append(bagNum).append("个红包共").append(totalCount).append("元");
        tv_red_bag_detail.setText(sb.toString());
        GlideUtils.loadImageViewLodingWithCircle(this, UIUtil.getHeadIconByNickName(clickName), iv_avatar, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
        adapter = new RedBagReceiveUserAdapter(R.layout.adapter_redbag_user);
        rv_get_bag_list.setLayoutManager(new LinearLayoutManager(this));
        rv_get_bag_list.setAdapter(adapter);
        refreshview.setRefreshHeader(new MaterialHeader(this));
        refreshview.setRefreshFooter(new ClassicsFooter(this));
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the result handler replace the list instead of appending to
                // it.
                page = 1;
                presenter.getRedBagReceiveUsers(orderId, page, 20);
            }
        });
        refreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is not incremented here, because it was already moved past the last full
                // page when that result arrived.
                presenter.getRedBagReceiveUsers(orderId, page, 20);
            }
        });
    }

    @Override
    protected void obtainData() {
        // setStatusBarColor needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bag_red));
        }
    }

    @Override
    protected void initEvent() {

    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onInvalidTicket() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onTicketSuccess() {

    }

    @Override
    public void onLoadedRedBageUserListResultResultFailed() {

    }

    @Override
    public void onLoadedRedBageUserListResult(RedBagGetUsrRes redBagGetUsrRes) {
        // page == 1 marks a first load or a refresh. The list is replaced and load-more is
        // switched back on, in case an earlier short page had turned it off.
        if (page == 1) {
            refreshview.finishRefresh();
            adapter.setNewData(redBagGetUsrRes.getData().getData());
            refreshview.setEnableLoadMore(true);
        } else {
            adapter.addData(redBagGetUsrRes.getData().getData());
            refreshview.finishLoadMore();
        }
        // A page of 20 or more rows may have a successor, so page advances, while a shorter page
        // ends paging. For example, 20 rows on page 1 set page to 2, and 7 rows on page 2 leave
        // page at 2 and disable load-more.
        if (redBagGetUsrRes.getData().getData().size() >= 20)
            page = page + 1;
        else
            refreshview.setEnableLoadMore(false);
        Log.i("redBagGetUsrRes", redBagGetUsrRes.toString());
    }
}
