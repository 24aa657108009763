/*
 * Watches selection-span moves in a spannable text and, each time an end of the selection moves to
 * a new offset, snaps it out of any mention span through nearerEdge. The cached selStart and
 * selEnd make the watcher skip callbacks that report an offset it has already handled.
 */
package chat.rocket.android.util;

import android.text.NoCopySpan;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;

import cn.jiguang.imui.chatinput.emoji.widget.EmoticonsEditText;

/**
 * Keeps the cursor out of @-mention spans (EmoticonsEditText.DataSpan): when either end of the
 * selection lands inside one, it moves to that span's nearer edge, so a mention is only ever
 * selected or deleted whole.
 */
public class SelectionSpanWatcher implements SpanWatcher, NoCopySpan {

    private int selStart;
    private int selEnd;

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        // setSelection below fires this callback again with the snapped offset, where nearerEdge
        // returns the offset unchanged, so the re-entry ends after one more pass.
        if (what == Selection.SELECTION_END && selEnd != nstart) {
            selEnd = nstart;
            int edge = nearerEdge(text, nstart);
            if (edge != nstart) {
                Selection.setSelection(text, Selection.getSelectionStart(text), edge);
            }
        }
        if (what == Selection.SELECTION_START && selStart != nstart) {
            selStart = nstart;
            int edge = nearerEdge(text, nstart);
            if (edge != nstart) {
                Selection.setSelection(text, edge, Selection.getSelectionEnd(text));
            }
        }
    }

    private static int nearerEdge(Spannable text, int index) {
        for (EmoticonsEditText.DataSpan span : text.getSpans(index, index, EmoticonsEditText.DataSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (index > start && index < end) {
                // Only offsets strictly inside a span move. For a span over 4..10, 6 goes to 4 (2
                // < 4) and 8 goes to 10; at 7 the distances are 3 and 3, and a tie goes to the
                // end, 10.
                return index - start < end - index ? start : end;
            }
        }
        return index;
    }
}
