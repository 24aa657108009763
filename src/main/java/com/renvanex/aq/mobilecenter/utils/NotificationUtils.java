package com.renvanex.aq.mobilecenter.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import chat.rocket.android.db.entity.MessageInfo;

import com.renvanex.aq.mobilecenter.R;

/**
 * New-message notifications on the "renvanexIm" channel (created by MyApplication). Tapping one
 * starts the app from its launcher screen with the room as extras (roomId, roomType, roomName),
 * which the splash hands on to the main screen to open the chat room.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "renvanexIm";

    /**
     * A direct message: the sender's name is the title and the room name.
     */
    public static void showNotification(Context context, String title, String text, String roomId) {
        notify(context, title, text, roomId, "d", title);
    }

    /**
     * A message whose room has a name (the group's, or for a direct room the known sender's): that
     * name is the title, the text is "sender : message". Person ids contain "N", group ids don't.
     */
    public static void showNotification(Context context, String sendName, MessageInfo messageInfo, String groupTitle, String roomId) {
        String content;
        // Types 4 and 2 show a fixed label instead of the message text; every other type shows the
        // text as is.
        if (messageInfo.msg_type == 4) {
            content = "[星河红包]";
        } else if (messageInfo.msg_type == 2) {
            content = "[图片]";
        } else {
            content = messageInfo.message;
        }
        notify(context, groupTitle, sendName + " : " + content, roomId, roomId.contains("N") ? "d" : "p", groupTitle);
    }

    private static void notify(Context context, String title, String text, String roomId, String roomType, String roomName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomType", roomType);
        intent.putExtra("roomName", roomName);
        // The room id's hash is both the request code and the notification id, so a new message
        // replaces that room's notification and, with FLAG_UPDATE_CURRENT, its extras. Two rooms
        // with equal hashes share one.
        int id = roomId.hashCode();
        // Newer Android releases require the mutability flag to be stated.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On systems with channels, a notification for a channel that doesn't exist yet is not
        // shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
