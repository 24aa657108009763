/*
 * Declares the context and resource lookups that an activity exposes by resource id: strings, with
 * optional format arguments, and also colors and drawables.
 */
package com.renvanex.aq.mobilecenter.view.activity.base;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface IBaseActivity {

    Context getContext();

    String getResourceString(@StringRes int stringRid);

    String getResourceString(@StringRes int stringRid, Object... formatArgs);

    int getResourceColor(@ColorRes int colorRid);

    Drawable getResourceDrawable(@DrawableRes int drawRid);
}
