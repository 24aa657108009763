/*
 * Searches the stored conversation list. Each non-blank edit of the search field calls
 * IMTalksSearchPresenter.searchMessageByText. Results return through onLoadedSearchResult as
 * ChatRoom rows; an empty list shows the tip instead of the list. Tapping a row opens
 * RocketMsgActivity with that room's id, type and title. Dependencies are injected in initView,
 * and TCAgent is told when the page starts and ends.
 */
package chat.rocket.android.app.ui;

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

import chat.rocket.android.app.adapter.IMTalkSearchAdapter;
import chat.rocket.android.app.iView.IIMTalkSearchView;
import chat.rocket.android.app.presentation.IMTalksSearchPresenter;
import chat.rocket.android.db.entity.ChatRoom;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Searches the conversations by title or last sender; tapping a result opens that chat.
 */
public class SearchImHistoryActivity extends BaseActivity implements IIMTalkSearchView,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Page name for the TCAgent start and end calls below.
     */
    private static final String TAG = SearchImHistoryActivity.class.getSimpleName();

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tips_text)
    TextView textViewEmptyTips;

    @Inject
    IMTalksSearchPresenter mPresenter;

    private IMTalkSearchAdapter talkAdapter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void initView() {
        // Injected here, so mPresenter is null until initView runs. The text watcher only fires
        // later, on user edits.
        AndroidInjection.inject(this);
        searchEdit.setHint(R.string.im_search_talk_hint);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only whether the trimmed text is empty is tested; the untrimmed text goes to the
                // presenter. For example, "ab " is sent with its trailing space.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mPresenter.searchMessageByText(s.toString());
                } else {
                    // Blank input empties the adapter but leaves the tip and list visibility from
                    // the last result.
                    talkAdapter.setNewData(null);
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        talkAdapter = new IMTalkSearchAdapter(R.layout.im_adapter_search);
        talkAdapter.setOnItemClickListener(this);
        recyclerview.setAdapter(talkAdapter);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onLoadedSearchResult(List<ChatRoom> data) {
        // With 0 rooms the tip is shown with the conversation-empty text and the list hidden.
        // Otherwise the list is shown. data must not be null.
        if (data.size() > 0) {
            textViewEmptyTips.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            textViewEmptyTips.setVisibility(View.VISIBLE);
            textViewEmptyTips.setText(R.string.im_search_empty_talk_tips);
            recyclerview.setVisibility(View.GONE);
        }
        // Set in both branches, so an empty result also removes the earlier rows.
        talkAdapter.setNewData(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row already carries roomId, type and title, so no database lookup is needed here.
        ChatRoom room = (ChatRoom) adapter.getData().get(position);
        CommonUtil.hideSoftInput(this, searchEdit);
        // No message time is passed, unlike the message search, so the chat opens without a target
        // message.
        RocketMsgActivity.start(this, room.roomId, room.type, room.title);
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        // Hides the keyboard before finishing, so it doesn't linger over the previous screen.
        CommonUtil.hideSoftInput(this, searchEdit);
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
    protected void onPause() {
        super.onPause();
        // Ends the page span started in onResume, using the same TAG.
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, TAG);
    }
}
