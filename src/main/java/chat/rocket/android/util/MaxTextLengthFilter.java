package chat.rocket.android.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an edit box to at most maxLength characters: typed or pasted text is cut to what still
 * fits.
 */
public class MaxTextLengthFilter implements InputFilter {

    private final int maxLength;

    public MaxTextLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced range is freed: with max 10, text of 8 and 2 characters
        // replaced, keep is 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            // null keeps the input unchanged.
            return null;
        }
        return source.subSequence(start, start + keep);
    }
}
