package chat.rocket.android.util;

import android.text.Editable;
import android.text.NoCopySpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Editable factory for an edit box: every Editable it makes carries the given watcher spans over
 * the whole text, so they see every change and selection move of that box.
 */
public class NoCopySpanEditableFactory extends Editable.Factory {

    private final NoCopySpan[] spans;

    public NoCopySpanEditableFactory(NoCopySpan... spans) {
        this.spans = spans;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(source);
        for (NoCopySpan span : spans) {
            // INCLUSIVE_INCLUSIVE lets the spans grow with text typed at either end, so they keep
            // covering all of it; SPAN_PRIORITY puts them ahead of ordinary spans.
            builder.setSpan(span, 0, source.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE | Spanned.SPAN_PRIORITY);
        }
        return builder;
    }
}
