// Stand-in for CustomPopwindow 2.x (pinguo-zhouwei): com.example.zhouwei.library.CustomPopWindow.
// A PopupWindow around a content view, sized to the content (measured when created), that
// closes on an outside touch.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow popupWindow;
    private final int height;

    private CustomPopWindow(View contentView) {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        height = contentView.getMeasuredHeight();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public int getHeight() {
        return height;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View contentView;

        /**
         * The context is not kept in this stub, unlike the library's builder, which keeps it to
         * inflate a layout set by id.
         */
        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(contentView);
        }
    }
}
