// Stand-in for kongzue DialogV3 3.x: com.kongzue.dialog.util.BaseDialog.
// Common base of the dialogs: shows and dismisses one android.app.Dialog.
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
