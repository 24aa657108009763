// Stand-in for kongzue DialogV3 3.x: com.kongzue.dialog.util.DialogSettings.
// The look a dialog is built with.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }
}
