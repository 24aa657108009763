/*
 * The chat screen's container view, which hands calls on to the title, the message list and the
 * chat input it holds. initModule must run after the layout's children exist and before any other
 * method, because every setter and getter uses the fields it fills, and until then they are null.
 */
package chat.jpush.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.renvanex.aq.mobilecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The chat screen's root view (layout activity_chat): the title, the message list inside its
 * pull-to-refresh layout and the chat input. initModule looks the parts up once the layout is
 * inflated; the setters hand listeners on to the chat input.
 */
public class ChatView extends LinearLayout {

    private TextView mTitle;
    private SmartRefreshLayout mPtrLayout;
    private MessageList mMsgList;
    private ChatInputView mChatInput;

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * findViewById searches this view's children, so the ids must sit inside this ChatView.
     */
    public void initModule() {
        mTitle = findViewById(R.id.title);
        mPtrLayout = findViewById(R.id.pull_to_refresh_layout);
        mMsgList = findViewById(R.id.msg_list);
        mChatInput = findViewById(R.id.chat_input);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setShowReceiverDisplayName(boolean show) {
        mMsgList.setShowReceiverDisplayName(show);
    }

    public void setAdapter(MsgListAdapter adapter) {
        mMsgList.setAdapter(adapter);
    }

    public MessageList getMessageListView() {
        return mMsgList;
    }

    public SmartRefreshLayout getPtrLayout() {
        return mPtrLayout;
    }

    public ChatInputView getChatInputView() {
        return mChatInput;
    }

    public View getSelectAlbumBtn() {
        // Each of these forwarders reaches the chat input found by initModule.
        return mChatInput.getSelectAlbumBtn();
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        mChatInput.setMenuClickListener(listener);
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        mChatInput.setRecordVoiceListener(listener);
    }

    public void setOnCameraCallbackListener(OnCameraCallbackListener listener) {
        mChatInput.setOnCameraCallbackListener(listener);
    }

    public void setRecordVoiceFile(String path, String fileName) {
        mChatInput.setRecordVoiceFile(path, fileName);
    }

    public void setCameraCaptureFile(String path, String fileName) {
        mChatInput.setCameraCaptureFile(path, fileName);
    }
}
