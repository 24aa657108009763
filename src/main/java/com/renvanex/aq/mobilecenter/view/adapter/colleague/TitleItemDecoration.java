/*
 * Adds letter headers to a RecyclerView of SortModel rows without adding header items.
 * getItemOffsets reserves a strip of mTitleHeight above each row that starts a letter group.
 * onDraw then paints the gray strip and the letter into that space for every visible child. Both
 * use isGroupStart on mData, so mData must hold the same rows in the same order as the adapter,
 * indexed by layout position.
 */
package com.renvanex.aq.mobilecenter.view.adapter.colleague;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws the index letter as a title bar above the first row of each letter group of a
 * pinyin-sorted SortModel list (the list the adapter shows, in the same order).
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private static final int COLOR_TITLE_BG = Color.parseColor("#FFEEEEEE");
    private static final int COLOR_TITLE_FONT = Color.parseColor("#FF666666");

    /**
     * Stored by reference, so changes to the caller's list show on the next layout and draw.
     */
    private List<SortModel> mData;
    private Paint mPaint;
    private Rect mBounds;
    private int mTitleHeight;
    private int mTitlePadding;

    public TitleItemDecoration(Context context, List<SortModel> data) {
        mData = data;
        mPaint = new Paint();
        mBounds = new Rect();
        // A 24dp strip height, a 12dp left text inset and 14sp text, each converted to pixels for
        // this screen's density.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        mTitlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mPaint.setAntiAlias(true);
    }

    /**
     * A row starts a group when it is the first row or its letter differs from the row above.
     */
    private boolean isGroupStart(int position) {
        // Out-of-range positions get neither a header nor an offset.
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        // Letters A, A, B at positions 0, 1, 2 give headers above 0 and 2.
        return position == 0 || !mData.get(position).getLetters().equals(mData.get(position - 1).getLetters());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The strip sits directly above the child and its top margin, filling the gap
                // getItemOffsets left.
                int bottom = child.getTop() - params.topMargin;
                mPaint.setColor(COLOR_TITLE_BG);
                c.drawRect(left, bottom - mTitleHeight, right, bottom, mPaint);
                String letter = mData.get(position).getLetters();
                mPaint.setColor(COLOR_TITLE_FONT);
                mPaint.getTextBounds(letter, 0, letter.length(), mBounds);
                // The baseline is raised by half the free space. With a 48px strip and text bounds
                // 20px tall it sits 14px above the strip's bottom, centering the glyphs.
                c.drawText(letter, left + mTitlePadding, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only the top offset is set: mTitleHeight at group starts, 0 elsewhere.
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }
}
