// Stand-in for jiguang aurora-imui (chatinput), as customised by this app:
// cn.jiguang.imui.chatinput.emoji.widget.EmoticonsEditText.
// The chat input's text field. addSpan inserts a piece of text (an @-mention) at the cursor as
// one unit; KeyDownHelper, given a delete with the cursor just after such a unit, removes the
// whole unit and reports its text to the OnDataSpanDeleteEventListener.
package cn.jiguang.imui.chatinput.emoji.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmoticonsEditText extends EditText {

    public interface OnDataSpanDeleteEventListener {
        void onDelete(CharSequence data);
    }

    /** Marks text added with addSpan. */
    public static class DataSpan {
    }

    private OnDataSpanDeleteEventListener onDataSpanDeleteEventListener;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDataSpanDeleteEventListener(OnDataSpanDeleteEventListener listener) {
        onDataSpanDeleteEventListener = listener;
    }

    public void addSpan(String data) {
        Editable text = getText();
        int start = getSelectionStart() < 0 ? text.length() : getSelectionStart();
        text.insert(start, data);
        text.setSpan(new DataSpan(), start, start + data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + data.length());
    }

    /** Returns true when the delete took a whole span (and so was handled). */
    public boolean KeyDownHelper(Editable editable) {
        int cursor = getSelectionStart();
        if (cursor <= 0 || cursor != getSelectionEnd()) {
            return false;
        }
        for (DataSpan span : editable.getSpans(0, editable.length(), DataSpan.class)) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (end == cursor && start < end) {
                CharSequence data = editable.subSequence(start, end).toString();
                editable.removeSpan(span);
                editable.delete(start, end);
                if (onDataSpanDeleteEventListener != null) {
                    onDataSpanDeleteEventListener.onDelete(data);
                }
                return true;
            }
        }
        return false;
    }
}
