// Stand-in for kongzue DialogV3 3.x: com.kongzue.dialog.interfaces.OnDialogButtonClickListener.
// Called for a dialog button; returning true keeps the dialog open, false closes it.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
