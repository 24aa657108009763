// Stand-in for kongzue DialogV3 3.x: com.kongzue.dialog.v3.MessageDialog.
// A title, a message, an OK button with its listener (the dialog closes unless the listener
// returns true) and a cancel button that closes it; shown as an android.app.AlertDialog.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {
    private final AppCompatActivity activity;
    private DialogSettings.THEME theme = DialogSettings.THEME.LIGHT;
    private String title;
    private String message;
    private String okText;
    private OnDialogButtonClickListener okListener;
    private String cancelText;

    private MessageDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static MessageDialog build(AppCompatActivity activity) {
        return new MessageDialog(activity);
    }

    /** Only one style is drawn here. */
    public MessageDialog setStyle(DialogSettings.STYLE style) {
        // The style argument is ignored in this stub, which always builds the system AlertDialog,
        // unlike DialogV3, which draws each style with its own layout.
        return this;
    }

    public MessageDialog setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
        return this;
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        this.okText = text;
        this.okListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String text) {
        this.cancelText = text;
        return this;
    }

    public MessageDialog show() {
        // Only the platform's device-default alert themes are used here, while DialogV3 applies
        // the theme to its own layouts.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                theme == DialogSettings.THEME.LIGHT ? android.R.style.Theme_DeviceDefault_Light_Dialog_Alert : android.R.style.Theme_DeviceDefault_Dialog_Alert)
                .setTitle(title)
                .setMessage(message);
        if (okText != null) {
            builder.setPositiveButton(okText, null);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        final AlertDialog alert = builder.create();
        dialog = alert;
        alert.show();
        // Set after show so the listener's answer decides whether the dialog closes.
        if (okText != null) {
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (okListener == null || !okListener.onClick(MessageDialog.this, v)) {
                        doDismiss();
                    }
                }
            });
        }
        return this;
    }
}
