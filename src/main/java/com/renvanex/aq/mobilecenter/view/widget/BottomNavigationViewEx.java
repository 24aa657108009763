package com.renvanex.aq.mobilecenter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.lang.reflect.Field;

/**
 * 底部导航栏：在 BottomNavigationView 上加按位置取条目、选中条目、关掉切换动画和位移、按位置设置图标
 * 大小和上边距。
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private BottomNavigationMenuView getMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomNavigationMenuView) {
                return (BottomNavigationMenuView) child;
            }
        }
        throw new IllegalStateException("no BottomNavigationMenuView");
    }

    /**
     * 第 position 个条目的视图（角标绑在它上面）
     */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) getMenuView().getChildAt(position);
    }

    /**
     * false：选中时文字不放大（选中与未选中的文字一样大）
     */
    public void enableAnimation(boolean enable) {
        if (enable) {
            return;
        }
        BottomNavigationMenuView menuView = getMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            TextView largeLabel = item.findViewById(com.google.android.material.R.id.largeLabel);
            TextView smallLabel = item.findViewById(com.google.android.material.R.id.smallLabel);
            largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallLabel.getTextSize());
        }
        menuView.updateMenuView();
    }

    /**
     * false：所有条目都显示文字，不按选中切换
     */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /**
     * false：选中时条目不横向移动
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * 选中第 index 个条目，与点击它一样回调选中监听
     */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public int getCurrentItem() {
        int selectedId = getSelectedItemId();
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == selectedId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 第 position 个条目图标的上边距（px）。条目每次切换选中都按它的 defaultMargin 重排图标，所以改的是它。
     */
    public void setIconMarginTop(int position, int marginTop) {
        BottomNavigationItemView itemView = getBottomNavigationItemView(position);
        try {
            Field field = BottomNavigationItemView.class.getDeclaredField("defaultMargin");
            field.setAccessible(true);
            field.setInt(itemView, marginTop);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getMenuView().updateMenuView();
    }

    /**
     * 第 position 个条目图标的宽高（dp）
     */
    public void setIconSizeAt(int position, float width, float height) {
        ImageView icon = getBottomNavigationItemView(position).findViewById(com.google.android.material.R.id.icon);
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        layoutParams.width = dp2px(getContext(), width);
        layoutParams.height = dp2px(getContext(), height);
        getMenuView().updateMenuView();
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
