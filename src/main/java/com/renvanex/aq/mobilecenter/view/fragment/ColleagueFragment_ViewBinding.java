/*
 * Binds ColleagueFragment's views for ButterKnife. The constructor looks up the required views by
 * id, assigns the fragment's fields and attaches debounced click listeners to the search and
 * add-group buttons; both buttons call the fragment's handlers. unbind undoes all of this and
 * throws if it is called a second time.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;

public class ColleagueFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ColleagueFragment target;
    private View colleagueSearchView;
    private View imBtnAddgroupView;


    @UiThread
    public ColleagueFragment_ViewBinding(final ColleagueFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the view is missing or of the wrong type; the quoted text names
        // the field in that error.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.topViewLayer = Utils.findRequiredViewAsType(source, R.id.topViewLayer, "field 'topViewLayer'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.colleague_search, "method 'onViewClicked'");
        colleagueSearchView = view;

        // The debouncing listener drops rapid repeat clicks before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();

            }
        });
        View view1 = Utils.findRequiredView(source, R.id.im_btn_addgroup, "method 'onim_btnClicked'");
        imBtnAddgroupView = view1;

        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onim_btnClicked();

            }
        });
    }

    @Override
    public void unbind() {
        ColleagueFragment t = target;
        if (t == null) {
            // target is cleared on the first unbind, so a second call ends up here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.swipeTarget = null;
        t.swipeToLoadLayout = null;
        t.topViewLayer = null;
        t.tv_title = null;

        // The listeners are removed so the views no longer point to the fragment through these
        // anonymous classes.
        colleagueSearchView.setOnClickListener(null);
        colleagueSearchView = null;
        imBtnAddgroupView.setOnClickListener(null);
        imBtnAddgroupView = null;
        // The base binding is released last, after this class's fields are cleared.
        super.unbind();
    }
}
