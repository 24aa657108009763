/*
 * A vertical index of A to Z and "#", each in an equal share of the view's height. onTouchEvent
 * maps the touch's y to a letter, keeps it in current for highlighting and tells the listener.
 * Down selects, a move reports only when the letter changes, and up or cancel reports the letter
 * under the finger and clears the highlight. Every handled touch redraws.
 */
package chat.creategroup.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 联系人列表右侧的字母索引条（A-Z 与 #）：按下选中一个字母，滑动时字母变化，抬起时释放，
 * 分别回调 LetterSelectListener。
 */
public class SideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface LetterSelectListener {
        void onLetterSelected(String letter);

        void onLetterChanged(String letter);

        void onLetterReleased(String letter);
    }

    private LetterSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    private int current = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterSelectListen(LetterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        // The text size is 80% of the smaller of cell height and view width, so letters fit in
        // both directions.
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == current ? Color.BLUE : Color.GRAY);
            // The baseline sits 0.8 of the way down each cell. Example: with 20px cells, letter 0
            // is drawn at y 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout there is no height to divide by, so touches are not taken.
        if (getHeight() == 0) {
            return false;
        }
        // Example: height 540 gives 20px per letter; y 250 gives 250/540*27 = 12.5, cut to 12,
        // which is "M". A finger dragged above or below the bar is clamped to "A" or "#".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = index;
                if (listener != null) {
                    listener.onLetterSelected(LETTERS[index]);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (index != current) {
                    current = index;
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                if (listener != null) {
                    listener.onLetterReleased(LETTERS[index]);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true for every action, ACTION_DOWN included, is what makes the view receive
        // the following moves.
        return true;
    }
}
