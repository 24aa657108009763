// Stand-in for q.rorbin badgeview 1.1.x: q.rorbin.badgeview.QBadgeView.
// A red number badge at the top end corner of its target: a target that is a FrameLayout gets
// the badge as a child, any other target is wrapped in a FrameLayout that holds both. A number
// of 0 hides the badge, a negative number shows a dot, and outside exact mode numbers above 99
// read "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {
    private boolean exact;
    private int number;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(9));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) dp(18));
        setMinHeight((int) dp(18));
        setPadding((int) dp(4), 0, (int) dp(4), 0);
        setVisibility(GONE);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        showNumber();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        showNumber();
        return this;
    }

    private void showNumber() {
        if (number == 0) {
            setVisibility(GONE);
            return;
        }
        if (number < 0) {
            setText("");
            setMinWidth((int) dp(8));
            setMinHeight((int) dp(8));
        } else {
            setText(!exact && number > 99 ? "99+" : String.valueOf(number));
            setMinWidth((int) dp(18));
            setMinHeight((int) dp(18));
        }
        setVisibility(VISIBLE);
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        applyOffset();
        return this;
    }

    private void applyOffset() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.setMarginEnd((int) offsetX);
            lp.topMargin = (int) offsetY;
            setLayoutParams(lp);
        }
    }

    @Override
    public Badge bindTarget(View view) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout holder;
        if (view instanceof FrameLayout) {
            holder = (FrameLayout) view;
        } else {
            // A target with no parent fails here with a NullPointerException, where the library
            // throws IllegalStateException.
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams targetParams = view.getLayoutParams();
            parent.removeView(view);
            holder = new FrameLayout(getContext());
            parent.addView(holder, index, targetParams);
            holder.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        holder.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        applyOffset();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored; the library plays a burst animation when it is true.
        setVisibility(GONE);
    }
}
