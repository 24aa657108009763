/*
 * Shows a paged history of red bag records, either received or sent according to the "type"
 * argument, in a RecyclerView with a load-more footer. onAttach injects the presenter, initView
 * picks one adapter and asks the presenter for page 1 with 20 rows, and each load-more raises the
 * shared page counter before requesting the next page. The presenter answers through the result
 * callbacks. These update the total labels, replace the list on page 1 or append on later pages,
 * and switch load-more off once a page returns fewer than 20 rows.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chat.rocket.android.app.adapter.RedBagReceiveListAdapter;
import chat.rocket.android.app.adapter.RedBagSendListAdapter;
import chat.rocket.android.app.entity.res.RedBagReceiveHisRes;
import chat.rocket.android.app.entity.res.RedBagSendHisRes;
import chat.rocket.android.app.iView.IRedBagHisView;
import chat.rocket.android.app.presentation.RedBagHistoryPresenter;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class RedPackHisFrament extends BaseFragment implements IRedBagHisView
{

    /**
     * Package-private so that RedPackHisFrament_MembersInjector can assign it directly.
     */
    @Inject
    RedBagHistoryPresenter presenter;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_total_trans_amount)
    TextView tv_total_trans_amount;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    @BindView(R.id.pull_to_refresh_layout)
    SmartRefreshLayout refreshview;

    /**
     * Only the adapter that matches type is created and the other stays null, so each result
     * callback checks its own adapter for null before touching the list.
     */
    RedBagReceiveListAdapter redBagReceiveListAdapter;
    RedBagSendListAdapter    redBagSendListAdapter;

    /**
     * Compared ignoring case against "receive" and "send"; an empty or other value creates no
     * adapter and sends no first request.
     */
    private String type;
    /**
     * One-based page number shared by the first request, the load-more listener and both result
     * callbacks, which treat page 1 as replace and any later page as append.
     */
    int page = 1;

    @Override
    public void onAttach( Context context )
    {
        // Injecting before super.onAttach sets presenter before initView or the load-more listener
        // can call it.
        AndroidSupportInjection.inject( this );
        super.onAttach( context );
    }

    @Override
    protected int setContentLayout()
    {
        return R.layout.frag_redbag_send_receive;
    }

    @Override
    protected void obtainData()
    {
    }

    @Override
    protected void initView()
    {
        // Requires an arguments bundle; getArguments() returning null would fail here.
        type = getArguments().getString( "type" );
        recyclerview.setLayoutManager( new LinearLayoutManager( mActivity ) );

        refreshview.setRefreshFooter( new ClassicsFooter( mActivity ) );
        if( !TextUtils.isEmpty( type ) )
        {
            if( type.equalsIgnoreCase( "receive" ) )
            {
                redBagReceiveListAdapter = new RedBagReceiveListAdapter( R.layout.adapter_redbag_receive_send );
                // The empty view shows whenever the adapter holds no rows, for example when page 1
                // comes back empty.
                redBagReceiveListAdapter.setEmptyView( View.inflate(mActivity,R.layout.empty_hongbao_view, null ));
                recyclerview.setAdapter( redBagReceiveListAdapter );
                // The page size of 20 must match the < 20 check in the callbacks that ends
                // load-more.
                presenter.getRedBagReceiveHistory( page, 20 );
            }
            else if( type.equalsIgnoreCase( "send" ) )
            {
                redBagSendListAdapter = new RedBagSendListAdapter( R.layout.adapter_redbag_receive_send );
                redBagSendListAdapter.setEmptyView( View.inflate(mActivity,R.layout.empty_hongbao_view, null ));
                recyclerview.setAdapter( redBagSendListAdapter );
                presenter.getRedBagSendHistory( page, 20 );
            }
        }

        refreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the callback sees page > 1 and appends. After
                // page 1, the first pull asks for page 2.
                page++;
                // Any type other than "receive" falls through to the send history here.
                if( type.equalsIgnoreCase( "receive" ) )
                {
                    presenter.getRedBagReceiveHistory( page, 20 );
                }
                else
                    presenter.getRedBagSendHistory( page, 20 );
            }
        } );

    }

    @Override
    protected void initEvent()
    {

    }

    @Override
    public void onLoadedRedBageReceiveListResult( RedBagReceiveHisRes redBagReceiveListInfos )
    {
        // Totals change only when the page has at least one row; an empty page keeps the earlier
        // text.
        if( redBagReceiveListInfos.getData().getData().size() > 0 )
        {
            // Fills the getallbagcount format with "收到" (received) and the total count, then
            // renders the result as HTML.
            tv_total.setText( Html.fromHtml(String.format(mActivity.getResources().getString(R.string.getallbagcount),"收到",redBagReceiveListInfos.getData().getTotal() )) );
            tv_total_trans_amount.setText( redBagReceiveListInfos.getData().getTotal_trans_amount() + "元" );
        }
        if( redBagReceiveListAdapter != null )
        {
            // Page 1 replaces the rows. A later page appends them and ends the footer's loading
            // state.
            if( page == 1 )
            {
                redBagReceiveListAdapter.setNewData(redBagReceiveListInfos.getData().getData());
            }
            else
            {
                redBagReceiveListAdapter.addData(redBagReceiveListInfos.getData().getData());
                refreshview.finishLoadMore();
            }

            // A short page means the last page. With 45 records the pages hold 20, 20 and 5, and 5
            // < 20 disables load-more. With exactly 40, page 3 returns 0 and disables it too.
            if( redBagReceiveListInfos.getData().getData().size()  < 20 )
                refreshview.setEnableLoadMore(false);
        }
        Log.i("receive",redBagReceiveListInfos.toString());
    }

    @Override
    public void onLoadedRedBageReceiveListResultFailed()
    {

    }

    @Override
    public void onLoadedRedBageSendListResult(RedBagSendHisRes redBagReceiveListInfos )
    {
        // Mirrors the receive callback, using "发送" (sent) in the total text and the send adapter
        // for the rows.
        if( redBagReceiveListInfos.getData().getData().size() > 0 )
        {
            tv_total.setText( Html.fromHtml(String.format(mActivity.getResources().getString(R.string.getallbagcount),"发送",redBagReceiveListInfos.getData().getTotal() )) );
            tv_total_trans_amount.setText( redBagReceiveListInfos.getData().getTotal_trans_amount() + "元" );
        }
        if( redBagSendListAdapter != null )
        {
            if( page == 1 )
            {
                redBagSendListAdapter.setNewData(redBagReceiveListInfos.getData().getData());
            }
            else
            {
                redBagSendListAdapter.addData(redBagReceiveListInfos.getData().getData());
                refreshview.finishLoadMore();
            }
            // Same 20-row threshold as the first request and the load-more calls.
            if( redBagReceiveListInfos.getData().getData().size() < 20 )
                refreshview.setEnableLoadMore(false);
        }
        Log.i("send",redBagReceiveListInfos.toString());
    }

    @Override
    public void onLoadedRedBageSendListResultFailed()
    {

    }

    @Override
    public void onInvalidTicket()
    {

    }

    @Override
    public void onFail()
    {

    }

    @Override
    public void onTicketSuccess()
    {

    }
}
