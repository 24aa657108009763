/*
 * Builds and shows the app's alert dialogs with fixed button labels. Only the exit dialog acts
 * directly, by finishing the activity. The sign-out, unlock-failure and update dialogs post events
 * through EventBusUtil instead, so the screen subscribed to SetUpEvent, GestureErrorEvent or
 * MainEvent decides what follows. Each dialog is shown as soon as it is built; none is kept or
 * returned.
 */
package com.renvanex.aq.mobilecenter.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.renvanex.aq.mobilecenter.model.entity.event.GestureErrorEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.MainEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.SetUpEvent;

/**
 * The app's confirm dialogs. Their answers go out as events to whichever screen handles them.
 */
public class MaterialDialogUtils {

    /**
     * 确定：关闭当前界面
     */
    public static void showExitDialog(String title, String content, final Activity activity) {
        // Cancel has no listener, so it only dismisses; Back or an outside touch also dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", (dialog, which) -> activity.finish())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 注销：确定发 SetUpEvent(true)，取消发 SetUpEvent(false)
     */
    public static void showSetUpDialog(String title, String content, Context context) {
        // Both buttons post an event, but dismissing with Back or an outside touch posts nothing.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", (dialog, which) -> EventBusUtil.postEvent(new SetUpEvent(true)))
                .setNegativeButton("取消", (dialog, which) -> EventBusUtil.postEvent(new SetUpEvent(false)))
                .show();
    }

    /**
     * 解锁失败：确定发 GestureErrorEvent（清除用户并重新登录），不可点外部取消
     */
    public static void showToLoginDialog(String title, String content, Activity activity) {
        // Not cancelable: Back and outside touches are ignored, so the dialog closes only through
        // its one button.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> EventBusUtil.postEvent(new GestureErrorEvent()))
                .show();
    }

    /**
     * 新版本：更新发 MainEvent("MAIN_UPLOAD")（主界面下载安装包）
     */
    public static void showUpLoadDialog(String title, String content, Activity activity) {
        // Cancel only dismisses and posts no event, so the update is offered again only when the
        // dialog is shown anew.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("更新", (dialog, which) -> EventBusUtil.postEvent(new MainEvent("MAIN_UPLOAD")))
                .setNegativeButton("取消", null)
                .show();
    }
}
