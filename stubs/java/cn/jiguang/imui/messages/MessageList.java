// Stand-in for jiguang aurora-imui (messagelist): cn.jiguang.imui.messages.MessageList.
// The RecyclerView that shows a MsgListAdapter; it says whether received messages show their
// sender's name.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MessageList extends RecyclerView {
    private boolean showReceiverDisplayName;

    public MessageList(Context context) {
        super(context);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowReceiverDisplayName(boolean show) {
        showReceiverDisplayName = show;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    boolean isShowReceiverDisplayName() {
        return showReceiverDisplayName;
    }
}
