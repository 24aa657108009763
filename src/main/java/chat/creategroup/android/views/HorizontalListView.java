/*
 * A horizontally scrolling row that rebuilds every child from the adapter each time the adapter
 * reports a change. setAdapter moves the observer from the old adapter to the new one and refills
 * at once. refill asks for each view with a null convertView, so views are never reused. Each
 * child's click reports its position and the adapter's id for it.
 */
package chat.creategroup.android.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向排列的列表：每次 adapter 数据变化时按 adapter 重建子项，点击子项回调 OnItemClickListener
 * （parent 参数为 null）。setSelection 把该项滚入可见区。
 */
public class HorizontalListView extends HorizontalScrollView {
    /**
     * The scroll view's only child; every item view is added here, so child index equals adapter
     * position.
     */
    private final LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Both callbacks rebuild the whole row, so any data change costs a full refill.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refill();
        }

        @Override
        public void onInvalidated() {
            refill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer is unregistered before switching, so the old adapter's changes no longer
        // refill this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        refill();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelection(int position) {
        // Positions outside the built children are ignored, including every position before the
        // first refill.
        if (position < 0 || position >= container.getChildCount()) {
            return;
        }
        View child = container.getChildAt(position);
        // Scrolls so the child's left edge sits at the left of the visible area, as far as the
        // scroll range allows.
        smoothScrollTo(child.getLeft(), 0);
    }

    private void refill() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.getView(i, null, container);
            // Keeps the width and height the adapter view asked for but rewraps them as
            // LinearLayout params. Without a size, a view gets wrap_content width and match_parent
            // height.
            child.setLayoutParams(new LinearLayout.LayoutParams(child.getLayoutParams() == null
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : child.getLayoutParams().width,
                    child.getLayoutParams() == null ? ViewGroup.LayoutParams.MATCH_PARENT : child.getLayoutParams().height));
            child.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The callback reads the listener and adapter when the click happens, not when
                    // the row was built.
                    onItemClickListener.onItemClick(null, child, position, adapter.getItemId(position));
                }
            });
            container.addView(child);
        }
    }
}
