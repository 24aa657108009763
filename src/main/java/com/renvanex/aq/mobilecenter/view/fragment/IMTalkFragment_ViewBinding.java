/*
 * Connects IMTalkFragment to its layout. The constructor looks up each bound view by id and stores
 * it in the matching fragment field. It also attaches debounced click listeners that forward to
 * onViewClicked and onim_btnClicked. unbind undoes this: it clears the fields and listeners, then
 * delegates to the base binding. A second call fails because target has already been nulled.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment_ViewBinding;

public class IMTalkFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IMTalkFragment target;

  private View colleagueSearchView;

  private View imBtnAddgroupView;

  @UiThread
  public IMTalkFragment_ViewBinding(final IMTalkFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so a layout change surfaces here rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.im_edit_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.topViewLayer = Utils.findRequiredViewAsType(source, R.id.topViewLayer, "field 'topViewLayer'", RelativeLayout.class);
    target.imageViewAddGo = Utils.findRequiredViewAsType(source, R.id.imtalk_addgo, "field 'imageViewAddGo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The description string names the handler method, so a failed lookup points at onViewClicked.
    view = Utils.findRequiredView(source, R.id.colleague_search, "method 'onViewClicked'");
    colleagueSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the search screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_btn_addgroup, "method 'onim_btnClicked'");
    imBtnAddgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onim_btnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IMTalkFragment target = this.target;
    // Checking and nulling target first makes a repeated unbind throw instead of clearing state
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topViewLayer = null;
    target.imageViewAddGo = null;
    target.tv_title = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    colleagueSearchView.setOnClickListener(null);
    colleagueSearchView = null;
    imBtnAddgroupView.setOnClickListener(null);
    imBtnAddgroupView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
