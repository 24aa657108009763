// Stand-in for kongzue DialogV3 3.x: com.kongzue.dialog.v3.CustomDialog.
// Shows a given view (or layout) as a dialog after letting OnBindView set it up.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog() {
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        return show(activity, LayoutInflater.from(activity).inflate(layoutResId, null), onBindView);
    }

    public static CustomDialog show(AppCompatActivity activity, View view, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        // This stub shows a plain android.app.Dialog with a transparent window, unlike DialogV3,
        // which shows the view through its own DialogFragment-based dialog.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        customDialog.dialog = dialog;
        if (onBindView != null) {
            onBindView.onBind(customDialog, view);
        }
        dialog.show();
        return customDialog;
    }
}
