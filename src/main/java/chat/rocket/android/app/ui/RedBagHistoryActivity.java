/*
 * Hosts two history lists and an unbind action. Dagger injects the activity before the base class
 * creates it. initView builds a pager in which tab i gets a new RedPackHisFrament with argument
 * "type" = TYPES[i] and the title titles[i]; the tab strip then follows the pager. The unbind
 * button hands off to the presenter, which reports success through unbindSucceed. The other view
 * callbacks are left empty here.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import chat.rocket.android.app.iView.IRedBagActHisView;
import chat.rocket.android.app.presentation.RedBagHisActPresenter;

import com.google.android.material.tabs.TabLayout;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.ChangeZFBStateEvent;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.renvanex.aq.mobilecenter.view.fragment.RedPackHisFrament;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Red bag history: two RedPackHisFrament tabs, received and sent (argument "type"), and unbinding
 * the Alipay account. Opened from the user tab once the account is bound.
 */
public class RedBagHistoryActivity extends BaseActivity implements IRedBagActHisView, HasSupportFragmentInjector {

    /**
     * The "type" argument of each tab's fragment, in tab order.
     */
    private static final String[] TYPES = {"receive", "send"};

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;
    /**
     * Returned by supportFragmentInjector, so fragments hosted here (the two history tabs among
     * them) can inject themselves from this activity's graph.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;
    /**
     * Receives the unbind request; its outcome comes back through the IRedBagActHisView callbacks
     * below.
     */
    @Inject
    RedBagHisActPresenter presenter;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate: fragments restored there inject themselves through
        // supportFragmentInjector().
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_redbag_history);
    }

    @Override
    protected void initView() {
        // The titles run parallel to TYPES: index 0 is receive and index 1 is send. getPageTitle
        // reads this array at the same position as getItem reads TYPES, so adding a tab means
        // extending both.
        final String[] titles = {getString(R.string.redbag_tab_receive), getString(R.string.redbag_tab_send)};
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position. Restored fragments keep the arguments they were created with.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // For example, position 1 yields a fragment whose "type" argument is "send".
                RedPackHisFrament fragment = new RedPackHisFrament();
                Bundle bundle = new Bundle();
                bundle.putString("type", TYPES[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                // The tab count comes from TYPES alone, so titles must be at least as long, or
                // getPageTitle goes out of bounds.
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Creates one tab per page from getPageTitle and keeps the tab selection and the pager
        // position in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_unbind_zfb)
    void unbindZfb() {
        // No local state changes here; the screen only reacts once the presenter calls
        // unbindSucceed.
        presenter.unBindZfb();
    }

    /**
     * The account is no longer bound: the user tab shows its hint again, and this screen closes
     * (opening the red bags binds again first).
     */
    @Override
    public void unbindSucceed() {
        // The event is posted before finish(), so subscribers can update while this screen is
        // still closing.
        EventBusUtil.postEvent(new ChangeZFBStateEvent());
        ToastUtil.show(getString(R.string.redbag_unbind_succeed));
        finish();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onInvalidTicket() {

    }

    @Override
    public void onTicketSuccess() {

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Dagger Android looks this up when a child fragment injects itself.
        return fragmentDispatchingAndroidInjector;
    }
}
