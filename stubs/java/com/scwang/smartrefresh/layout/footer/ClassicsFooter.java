// Stand-in for SmartRefreshLayout 1.1.x: com.scwang.smartrefresh.layout.footer.ClassicsFooter.
// A load-more footer with one line of text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        // Fixed text here; the library's footer changes text with its state.
        setText("加载更多");
    }

    @Override
    public View getView() {
        return this;
    }
}
