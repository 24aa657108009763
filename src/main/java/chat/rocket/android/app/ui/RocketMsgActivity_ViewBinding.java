/*
 * Binds RocketMsgActivity's top layer and member-detail button from a root view. It routes clicks
 * on im_btn_memberdetail and department_back to the activity's onViewClicked. Both clickable views
 * are kept so unbind can remove their listeners. unbind works once only: it nulls the two fields,
 * detaches both listeners, then runs the base binding's unbind.
 */
package chat.rocket.android.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class RocketMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RocketMsgActivity target;

    private View view7f0901aa;

    private View view7f09012b;

    @UiThread
    public RocketMsgActivity_ViewBinding(RocketMsgActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's content is
        // searchable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RocketMsgActivity_ViewBinding(final RocketMsgActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.topViewLayer = Utils.findRequiredViewAsType(source, R.id.topViewLayer, "field 'topViewLayer'", LinearLayout.class);
        // A single required lookup fills imageViewMemberDetail and also gets the click handler. If
        // the layout lacks the view, the lookup fails with an error naming the field.
        view = Utils.findRequiredView(source, R.id.im_btn_memberdetail, "field 'imageViewMemberDetail' and method 'onViewClicked'");
        target.imageViewMemberDetail = Utils.castView(view, R.id.im_btn_memberdetail, "field 'imageViewMemberDetail'", ImageView.class);
        view7f0901aa = view;
        // Both clickable views share onViewClicked, which gets the clicked view to tell them
        // apart. Rapid repeat clicks are filtered before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // department_back is bound only for its click, so view7f09012b holds the sole reference to
        // it.
        view = Utils.findRequiredView(source, R.id.department_back, "method 'onViewClicked'");
        view7f09012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RocketMsgActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind throws instead of touching
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topViewLayer = null;
        target.imageViewMemberDetail = null;

        // Detaching the listeners drops their captured reference to the activity.
        view7f0901aa.setOnClickListener(null);
        view7f0901aa = null;
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;

        super.unbind();
    }
}
