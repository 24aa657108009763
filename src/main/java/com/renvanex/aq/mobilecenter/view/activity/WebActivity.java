/*
 * Shows a web page in an X5 WebView with a title bar, a back button and a share button. obtainData
 * picks how to load from the flag. It either loads url as given, or, for FLAG_LOGIN, loads it with
 * the stored ticket appended, asking WebPresenter for a ticket first when none is stored. The
 * presenter answers through the IWebView callbacks, which load the page or ask again, and timeTep,
 * set from a sticky DynamicEvent, is what getTicket receives. Fullscreen video swaps the page
 * container for video_fullView, with customView marking that state for the back handling.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.presenter.WebPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IWebView;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网页（X5 内核）。flag_web 直接打开网址；flag_login 带上当前用户的 ticket 打开（网页据此登录），
 * 没有有效 ticket 时先取一个。网页里的视频可以全屏；分享按钮把当前网址发给其他应用。
 */
public class WebActivity extends BaseActivity implements IWebView {
    public static final String FLAG_WEB = "flag_web";
    public static final String FLAG_LOGIN = "flag_login";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_FLAG = "flag";

    Button shareBtn;
    FrameLayout video_fullView;
    LinearLayout webview_container;

    private WebView webView;
    private TextView titleView;
    /**
     * Non-null exactly while a fullscreen view is shown; showCustomView, hideCustomView and
     * onBackPressed all branch on it.
     */
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private WebPresenter mPresenter;
    private String url;
    private String flag;

    /**
     * Only FLAG_LOGIN changes behavior in obtainData, so any other flag value, null included,
     * loads url as given.
     */
    public static void toWebActivity(String url, String flag, Activity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FLAG, flag);
        activity.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        mPresenter = new WebPresenter(this);
        url = getIntent().getStringExtra(EXTRA_URL);
        flag = getIntent().getStringExtra(EXTRA_FLAG);
        titleView = findViewById(R.id.web_title);

        // The WebView is created here and put into webview_container; onDestroy removes and
        // destroys this same instance.
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webview_container.addView(webView);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on for page scripts; wide viewport with overview
        // mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation loads in this same WebView, and returning true tells the
                // WebView the host handled it, so links do not open another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title becomes the bar title, which share() later sends as the subject.
                titleView.setText(title);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());
        shareBtn.setOnClickListener(v -> share());
    }

    @Override
    protected void obtainData() {
        // Runs after initView and initEvent in BaseActivity.onCreate, so the WebView exists and
        // the DynamicEvent subscription is in place before timeTep is read.
        if (FLAG_LOGIN.equals(flag)) {
            String ticket = TicketSp.getInstance().getTicket();
            if (ticket.isEmpty()) {
                // With no stored ticket nothing loads yet; the page loads only once
                // onTicketSuccess is called.
                mPresenter.getTicket(timeTep);
            } else {
                loadWithTicket(ticket);
            }
        } else {
            webView.loadUrl(url);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        // Each delivery overwrites the timestamp, so the next getTicket call uses the latest one.
        timeTep = event.getCurrentMillsTime();
    }

    private void loadWithTicket(String ticket) {
        // The separator depends on whether url already has a query: "/page" becomes
        // "/page?ticket=T", while "/page?id=1" becomes "/page?id=1&ticket=T".
        webView.loadUrl(url + (url.contains("?") ? "&" : "?") + "ticket=" + ticket);
    }

    private void share() {
        // For FLAG_LOGIN the shared link is always the url from the intent, so the loaded address
        // carrying the ticket is not sent. Otherwise the current page address is shared, falling
        // back to url before anything has loaded.
        String pageUrl = FLAG_LOGIN.equals(flag) || webView.getUrl() == null ? url : webView.getUrl();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, titleView.getText().toString());
        intent.putExtra(Intent.EXTRA_TEXT, pageUrl);
        startActivity(Intent.createChooser(intent, getString(R.string.office_web_share)));
    }

    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Only one fullscreen view at a time: a second request is refused by telling its callback
        // at once that it is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        // The video goes into video_fullView and the page container is hidden, so the video covers
        // the screen.
        video_fullView.addView(view);
        video_fullView.setVisibility(View.VISIBLE);
        webview_container.setVisibility(View.GONE);
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        // The page is restored and state cleared before onCustomViewHidden, so the page leaves
        // fullscreen only after the views are swapped back.
        video_fullView.removeView(customView);
        video_fullView.setVisibility(View.GONE);
        webview_container.setVisibility(View.VISIBLE);
        customView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to onBackPressed, so the hardware key and the bar's
        // back button act alike.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen video, then steps back through page history, and closes the
        // screen only when there is no history.
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onTicketSuccess() {
        // Loads with whatever ticket TicketSp holds at this moment.
        loadWithTicket(TicketSp.getInstance().getTicket());
    }

    @Override
    public void onInvalidTicket() {
        // Asks for a new ticket with the current timeTep; the answer comes back through these same
        // callbacks.
        mPresenter.getTicket(timeTep);
    }

    @Override
    public void onFail() {
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes first so no event reaches a screen being torn down, then detaches the
        // WebView from its container before destroying it.
        EventBusUtil.unregister(this);
        webview_container.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
