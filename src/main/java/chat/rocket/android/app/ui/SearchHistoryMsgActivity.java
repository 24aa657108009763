/*
 * Searches the stored messages of the room whose id arrives as an intent extra. Each edit of the
 * search field calls FriendsSearchPresenter.searchMessageByText. The presenter answers through
 * onLoadedSearchMsgResult, which chooses between the empty tip and the list. Clicking a result
 * loads that room from IMDataBase for its type and title, then opens RocketMsgActivity with the
 * message's create time. Injection happens in initView, not onCreate, so the presenter and
 * database are null before then. Page visibility is reported to TCAgent from onResume and onPause.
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

import chat.rocket.android.app.adapter.IMSearchMessagesAdapter;
import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.app.presentation.FriendsSearchPresenter;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.ChatRoom;
import chat.rocket.android.db.entity.MessageHistoryInfo;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tendcloud.tenddata.TCAgent;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Searches one room's stored messages by text (from the group details screen); tapping a result
 * opens the chat at that message.
 */
public class SearchHistoryMsgActivity extends BaseActivity implements IFriendsSearchView,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Used as the page name for TCAgent, so the start and end calls pair up.
     */
    private static final String TAG = SearchHistoryMsgActivity.class.getSimpleName();
    /**
     * Extra key written by toSearchHistoryMsgActivity and read back in initView.
     */
    private static final String ROOMID = "roomid";

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tips_text)
    TextView textViewEmptyTips;

    @Inject
    FriendsSearchPresenter mPresenter;
    @Inject
    IMDataBase imDataBase;

    private String roomId;
    private IMSearchMessagesAdapter msgAdapter;

    /**
     * Only the room id is passed; the room's type and title are loaded from the database later,
     * when a result is clicked.
     */
    public static void toSearchHistoryMsgActivity(Activity activity, String roomId) {
        Intent intent = new Intent(activity, SearchHistoryMsgActivity.class);
        intent.putExtra(ROOMID, roomId);
        activity.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void initView() {
        // The fields stay null until this runs. The text watcher and onItemClick depend on it, and
        // both only fire after initView returns.
        AndroidInjection.inject(this);
        // Null if the activity was started without the extra; it is then passed on unchanged to
        // the presenter and the room query.
        roomId = getIntent().getStringExtra(ROOMID);
        searchEdit.setHint(R.string.im_search_msg_hint);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is used only for the emptiness test; the untrimmed text is
                // sent. For example, "  " clears the list, while " hi " is sent as " hi ".
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mPresenter.searchMessageByText(roomId, s.toString());
                } else {
                    // Empties the list but leaves the visibility of the tip and the list as the
                    // last result set it.
                    msgAdapter.setNewData(null);
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        msgAdapter = new IMSearchMessagesAdapter(R.layout.im_adapter_search);
        msgAdapter.setOnItemClickListener(this);
        recyclerview.setAdapter(msgAdapter);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onLoadedSearchMsgResult(List<MessageHistoryInfo> list) {
        // Expects a non-null list. With 0 results the tip is shown and the list hidden; with 1 or
        // more it is the reverse.
        if (list.size() > 0) {
            textViewEmptyTips.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            textViewEmptyTips.setVisibility(View.VISIBLE);
            textViewEmptyTips.setText(R.string.im_search_empty_msg_tips);
            recyclerview.setVisibility(View.GONE);
        }
        // The adapter gets the list in both cases, so an empty result also drops the old rows.
        msgAdapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the last list passed to
        // setNewData.
        MessageHistoryInfo info = (MessageHistoryInfo) adapter.getData().get(position);
        ChatRoom room = imDataBase.chatRoomDao().loadAllChatRoomWithId(roomId);
        // If the room is not stored, the click does nothing and the keyboard stays open.
        if (room != null) {
            CommonUtil.hideSoftInput(this, searchEdit);
            // The type and title come from the stored room row. The create time tells the chat
            // where to open.
            RocketMsgActivity.start(this, roomId, room.type, room.title, info.getCreateTime());
        }
    }

    @Override
    public void onLoadedSearchResult(List<ImCli.RespSearchUserInfos.UserInfo> result) {
    }

    @Override
    public void onLoadedSearchResultFaild() {
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        // Hides the keyboard before finishing, so it doesn't stay up over the screen below.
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
        // Paired with onPageStart in onResume; both use the same TAG.
        TCAgent.onPageEnd(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume, so each visible stretch of the page is reported once.
        TCAgent.onPageStart(this, TAG);
    }
}
