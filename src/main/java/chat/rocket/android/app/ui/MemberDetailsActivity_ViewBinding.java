/*
 * Binds MemberDetailsActivity's views: it finds the recycler view and the back button in the given
 * root view, assigns the recycler view to the activity's field and sends back-button clicks to
 * onViewClicked. unbind undoes this and may run only once.
 */
package chat.rocket.android.app.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class MemberDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MemberDetailsActivity target;

    private View departmentBackView;

    @UiThread
    public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
        // With no root view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);

        departmentBackView = Utils.findRequiredView(source, R.id.department_back, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeat clicks before passing one to
        // onViewClicked.
        departmentBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }

        });
    }

    @Override
    public void unbind() {
        MemberDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        departmentBackView.setOnClickListener(null);
        departmentBackView = null;
        super.unbind();
    }

}
