package com.renvanex.aq.mobilecenter.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands work to other apps on the device.
 */
public class ThirdSystemApiUtil {

    /**
     * Opens a mail app with the addresses, subject and text filled in.
     */
    public static void sendEmail(Context context, String[] to, String[] cc, String subject, String text) {
        // The empty mailto: URI limits the choice to mail apps; the addresses come from the
        // extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_CC, cc);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "发送邮件"));
    }
}
