/*
 * Home-screen widget provider. Every widget update is handed to DynamicService.onAction, which
 * builds the widget's content. A click broadcast with action APPWIDGET_CLICK_RECEIVER carries a
 * code in the PASSCODE extra. copy() puts that code on the clipboard, or shows a "nothing to copy"
 * toast when the code is empty or has the integer value zero.
 */
package com.renvanex.aq.mobilecenter.view.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.service.DynamicService;

/**
 * description：小窗口提供者
 *桌面小窗口
 */
public class DynamicAppWidget extends AppWidgetProvider {
    //点击更新/接受当前时间的 广播标记
    public final static String APPWIDGET_RECEIVER = "com.renvanex.appwidget.receiver";
    //点击复制添加
    public final static String APPWIDGET_CLICK_RECEIVER = "com.renvanex.appwidget.click.receiver";
    //当前时间标记
    public final static String CURRENTTIME = "currenttime";
    //验证码标记
    public final static String PASSCODE = "passcode";

    /**
     * No views are built here; every update request goes to DynamicService.onAction.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        //窗口更新时调用;调用其他组件
        DynamicService.onAction(context);

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        //每次删除窗口小部件就调用一次
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        //第一个窗口小部件调用
    }

    @Override
    public void onDisabled(Context context) {
        //最后一个窗口小部件删除时，调用

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The super call comes first so that standard widget broadcasts still reach onUpdate,
        // onDeleted and the other callbacks.
        super.onReceive(context, intent);
        //获取传播过来的数据
        String action=intent.getAction();
        //判断当前点击事件
        if(action.equals(APPWIDGET_CLICK_RECEIVER)){
            // Only the click action is handled here; other actions are left to the super call
            // above.
            copy(intent.getStringExtra(PASSCODE),context);
        }
    }

    //复制
    public void copy(String ticcode,Context context){
        // Null or empty codes and zero-valued codes both show the same release_token_clip_null
        // toast; only other codes are copied.
        if(!TextUtils.isEmpty(ticcode) ){
            if(!isAllZero(ticcode)){
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The code is trimmed before copying, and the clip has no label.
                ClipData clipData=ClipData.newPlainText(null,ticcode.trim());
                manager.setPrimaryClip(clipData);
                ToastUtil.show(context.getResources().getString(R.string.release_token_clip_success));
            }else{
                ToastUtil.show(context.getResources().getString(R.string.release_token_clip_null));
            }
        }else{
            ToastUtil.show(context.getResources().getString(R.string.release_token_clip_null));
        }
    }
    //判断是否全为0
    public boolean isAllZero(String str){
        // The whole string is parsed as an int, so leading zeros do not matter: any string whose
        // integer value is zero returns true.
        if(Integer.parseInt(str)==0){
            return true;
        }
        return false;
    }
}
