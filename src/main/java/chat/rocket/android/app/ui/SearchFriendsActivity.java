/*
 * Lets the user search people by typed text and open a tapped result's member screen. Each
 * non-blank edit of the search box asks FriendsSearchPresenter for matches and empties the shown
 * list. The presenter answers through the IFriendsSearchView callbacks: onLoadedSearchResult
 * refills the adapter, and onLoadedSearchResultFaild swaps the list for an empty-state message.
 * The activity registers with EventBus in initEvent and unregisters in onDestroy. It reports page
 * start and end to TCAgent in onResume and onPause.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.rocket.android.app.adapter.IMSearchFriendsAdapter;
import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.app.presentation.FriendsSearchPresenter;
import chat.rocket.android.db.entity.MessageHistoryInfo;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFriendsActivity extends BaseActivity implements IFriendsSearchView,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tips_text)
    TextView textViewEmptyTips;
    private List<ImCli.RespSearchUserInfos.UserInfo> userInfos;

    private IMSearchFriendsAdapter userAdapter;

    private static final String TAG = SearchHistoryMsgActivity.class.getSimpleName();
    private static String DEPARTID = "departid";
    /**
     * Set by AndroidInjection.inject in initView, so it is null before that call.
     */
    @Inject
    FriendsSearchPresenter mPresenter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void initView() {
        // Injection must come before the watcher is attached, because afterTextChanged calls
        // mPresenter.
        AndroidInjection.inject(this);
        searchEdit.addTextChangedListener(new SeacherTextWatcher());
        searchEdit.setHint(R.string.connect_hint_search);
        // This single list is the one handed to the adapter, so clearing it in the watcher also
        // empties what the adapter shows.
        userInfos = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        userAdapter = new IMSearchFriendsAdapter(R.layout.im_adapter_user);
        userAdapter.setOnItemClickListener(this);
        recyclerview.setAdapter(userAdapter);
    }

    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
    }


    /**
     * Being sticky, a DynamicEvent posted before registration is still delivered once initEvent
     * registers. It arrives on the main thread and only stores its time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        timeTep = event.getCurrentMillsTime();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onInvalidTicket() {

    }

    @Override
    public void onTicketSuccess() {
    }

    @Override
    public void onLoadedSearchMsgResult(List<MessageHistoryInfo> result) {

    }

    @Override
    public void onLoadedSearchResult(List<ImCli.RespSearchUserInfos.UserInfo> result) {
        // An empty result leaves the list and views as they are. Since the watcher already cleared
        // them, nothing is shown.
        if (result.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            userInfos.clear();
            userInfos.addAll(result);
            if (textViewEmptyTips.getVisibility() == View.VISIBLE) {
                textViewEmptyTips.setVisibility(View.GONE);
            }
            // The same userInfos object is handed over each time, after being cleared and
            // refilled.
            userAdapter.setNewData(userInfos);
        }
        // The caller's list is emptied after its entries are copied into userInfos. Callers must
        // not expect its contents afterwards.
        result.clear();

    }

    @Override
    public void onLoadedSearchResultFaild() {
        // Shows the tip and hides the list, so a failed search never leaves old matches on screen.
        textViewEmptyTips.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        textViewEmptyTips.setText(getResources().getString(R.string.im_search_empty_mems_tips));
    }

    @Override
    public void onFail() {
        ToastUtil.show("不存在相关的联系人或部门");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is read from the adapter's own data at that position and cast to the
        // search result type.
        MemberInfoActivity.toMemberInfoActivity(this, (ImCli.RespSearchUserInfos.UserInfo) adapter.getData().get(position));
    }


    private class SeacherTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Blank or whitespace-only text starts no search and keeps the list. A non-blank query
            // is sent untrimmed.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                mPresenter.searchMembersByText(s.toString());
                // Earlier matches are cleared right away, so they do not stay on screen next to
                // the new query's results.
                userInfos.clear();
                userAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        CommonUtil.hideSoftInput(this, searchEdit);
        finish();
    }

    /**
     * departId travels in the intent under the "departid" key.
     */
    public static void toSearchFriendsActivity(Activity activity, String departId) {
        Intent intent = new Intent(activity, SearchFriendsActivity.class);
        intent.putExtra(DEPARTID, departId);
        activity.startActivity(intent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Page start and end are reported under the same TAG, pairing each onResume with its
        // onPause.
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, TAG);
    }

}
