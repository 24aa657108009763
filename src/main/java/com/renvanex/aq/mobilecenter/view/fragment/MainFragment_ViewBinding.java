/*
 * Binds MainFragment's layout views into its fields and sends clicks on the task title and scan
 * icon to onViewClicked through debounced listeners. unbind clears every field and listener and
 * can run only once.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment_ViewBinding;
import com.renvanex.aq.mobilecenter.view.widget.DynamicLayoutView;
import com.renvanex.aq.mobilecenter.view.widget.recyclerview.SwipeToLoadLayout;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private MainFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View mainLiuchengView;
  private View scanView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required-view lookups throw if the ID is missing or the view has the wrong type; the
    // quoted text names the field in the error.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.main_liucheng, "field 'mainLiucheng' and method 'onViewClicked'");
    target.mainLiucheng = Utils.castView(view, R.id.main_liucheng, "field 'mainLiucheng'", TextView.class);
    mainLiuchengView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap does not open the web page
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainDynamiclayoutview = Utils.findRequiredViewAsType(source, R.id.main_dynamiclayoutview, "field 'mainDynamiclayoutview'", DynamicLayoutView.class);
    target.mainProgressbar = Utils.findRequiredViewAsType(source, R.id.main_progressbar, "field 'mainProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.main_scan, "field 'scanImageView' and method 'onViewClicked'");
    target.scanImageView = Utils.castView(view, R.id.main_scan, "field 'scanImageView'", ImageView.class);
    scanView = view;
    // Same debounced handler for the scan icon, so repeat taps cannot stack permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topViewLayer = Utils.findRequiredViewAsType(source, R.id.topViewLayer, "field 'topViewLayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws instead of silently working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mainLiucheng = null;
    target.mainDynamiclayoutview = null;
    target.mainProgressbar = null;
    target.scanImageView = null;
    target.topViewLayer = null;

    // Listeners are detached so the views no longer call into the fragment after unbinding.
    mainLiuchengView.setOnClickListener(null);
    mainLiuchengView = null;
    scanView.setOnClickListener(null);
    scanView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
