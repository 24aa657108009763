/*
 * Wires RedBagSendActivity's views from a root view into the activity's fields, and sends clicks
 * on tv_send and iv_back to the activity's onClick. It keeps both clickable views so unbind can
 * detach them later. The constructor must run after the layout is set, because every lookup is
 * required. unbind may run only once: it nulls the fields, removes both listeners, then hands over
 * to the base binding.
 */
package chat.rocket.android.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity_ViewBinding;

public class RedBagSendActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RedBagSendActivity target;

    private View view7f090354;

    private View view7f0901c6;

    @UiThread
    public RedBagSendActivity_ViewBinding(RedBagSendActivity target) {
        // The window's decor view is the search root, so any view in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedBagSendActivity_ViewBinding(final RedBagSendActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tv_groupNum = Utils.findRequiredViewAsType(source, R.id.tv_groupNum, "field 'tv_groupNum'", TextView.class);
        // One lookup serves both the tv_send field and its click handler. The view is kept in
        // view7f090354 so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        view7f090354 = view;
        // Both clickable views share onClick, which gets the clicked view to tell them apart. The
        // debouncing listener drops rapid repeat clicks before doClick forwards the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.add_content = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'add_content'", EditText.class);
        // iv_back has no field on the activity, so view7f0901c6 is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0901c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedBagSendActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of running the cleanup
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_groupNum = null;
        target.tv_send = null;
        target.et_count = null;
        target.et_money = null;
        target.add_content = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reach it after unbind.
        view7f090354.setOnClickListener(null);
        view7f090354 = null;
        view7f0901c6.setOnClickListener(null);
        view7f0901c6 = null;

        super.unbind();
    }
}
