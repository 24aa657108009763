/*
 * Handles the chat input bar's menu actions for a RocketMsgActivity, using its room state,
 * presenter, permission helper and chat view. Text messages go straight to the presenter. Files
 * are first uploaded through OSSHelper, and RocketMsgUploadListener sends each one once its upload
 * completes. Every payload carries a uniqueMsgID built from the owner's id and the current time.
 * Group texts may also carry an "at" list drawn from the activity's chooseList, which is emptied
 * after use. The switch methods scroll the chat to the bottom, request the permissions the mode
 * needs, and return true.
 */
package chat.rocket.android.app.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import chat.rocket.android.app.entity.res.GroupInfoBean;
import chat.rocket.android.util.oss.OSSHelper;

import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.model.FileItem;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ImageUtils;
import com.renvanex.aq.mobilecenter.utils.NetworkUtil;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//菜单
class RocketMsgMenuListener implements OnMenuClickListener {

    RocketMsgMenuListener(RocketMsgActivity activity) {
        this.activity = activity;
    }

    /**
     * Shared with RocketMsgUploadListener, which reads roomType, roomId and the target ids through
     * this field.
     */
    final RocketMsgActivity activity;


    @Override
    public void onOpenPictureChoose() {
        activity.choosePicture(9);
    }

    @Override
    public void clickRedBag() {
        // The red bag screen opens only when the isBindZFB preference is true, defaulting to
        // false. Otherwise the activity's bindZFB runs and no screen opens.
        if (PreferenceUtil.getBoolean(MyApplication.getInstance(), "isBindZFB", false)) {
            Intent intent1 = new Intent(activity, RedBagSendActivity.class);

            intent1.putExtra("roomId", activity.roomId);
            activity.startActivity(intent1);
        } else {
            activity.bindZFB();
        }
    }

    //此处是发送消息
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean onSendTextMessage(CharSequence input) {

        // The return value reports whether a send was handed on. It is false with no network
        // (after a toast), for empty input, or when roomId is empty.
        if (!NetworkUtil.isNetWorkAvailable(MyApplication.getInstance())) {
            ToastUtil.show("网络已断开");
            return false;
        } else if (input.length() == 0) {
            return false;
        } else if (activity.roomId.isEmpty()) {
            return false;
        } else {
            JsonObject json = new JsonObject();

            // The id joins the owner id and the current milliseconds with an underscore. For
            // example, owner "u1" at 1000 ms gives "u1_1000".
            StringBuffer msgId = new StringBuffer();
            msgId.append(UserSp.getInstance().getOwnerUser().getId())
                    .append("_")
                    .append(System.currentTimeMillis());
            json.addProperty("uniqueMsgID", msgId.toString());

            // Rooms of type "p" are sent by roomId through sendGroupMsg. Type "d" rooms go through
            // sendMsgDirct using the target area and number ids.
            if (activity.roomType.equalsIgnoreCase("p")) {
                StringBuffer stringBuffer = new StringBuffer();
                if (activity.chooseList.size() > 0) {
                    for (GroupInfoBean localMember : activity.chooseList) {
                        // An entry named 全体成员 becomes "all". Every other entry becomes the id
                        // IDUtils derives from its area and number ids.
                        if (localMember.getName().equalsIgnoreCase("全体成员")) {
                            stringBuffer.append("all,");
                        } else
                            stringBuffer.append(IDUtils.getUserIdByAreaAndNum(localMember.getArea_id(), localMember.getNum_id()) + ",");
                    }

                    // Cuts the trailing comma. Choosing 全体成员 and a member with id "7" builds
                    // "all,7," and stores "all,7". This is safe because the size check guarantees
                    // at least one entry.
                    json.addProperty("at", stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                    // Emptied so the next group message does not repeat these mentions.
                    activity.chooseList.clear();
                }
                activity.presenter.sendGroupMsg(activity.roomId, input.toString(), json.toString());
            } else if (activity.roomType.equalsIgnoreCase("d")) {
                activity.presenter.sendMsgDirct(activity.targetAreaId, activity.targetNumId, input.toString(), json.toString());
            }
            return true;
        }
    }

    //发送图片
    @Override
    public void onSendFiles(List<FileItem> list) {
        // With no network a toast is shown and nothing is uploaded. A null or empty list is
        // ignored.
        if (!NetworkUtil.isNetWorkAvailable(MyApplication.getInstance())) {
            ToastUtil.show("网络已断开");
            return;
        } else if (list == null || list.isEmpty()) {
            return;
        } else {

            for (FileItem item : list) {
                // Paths that no longer exist are skipped without notice. Each existing file is
                // uploaded separately with its own listener, so each becomes its own image
                // message.
                if (new File(item.getFilePath()).exists()) {

                    OSSHelper.upLoadFile(ImageUtils.bitmapToString(item.getFilePath()), item.getFilePath(), new RocketMsgUploadListener(this));
                }

            }
        }
    }

    @Override
    public boolean switchToMicrophoneMode() {
        activity.scrollToBottom();
        // The permission result is not used, and the method returns true either way.
        activity.rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {

                });
        return true;
    }

    @Override
    public boolean switchToGalleryMode() {
        activity.scrollToBottom();
        // The photo picker is refreshed only when read permission is granted.
        activity.rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        activity.mChatView.getChatInputView().getSelectPhotoView().updateData();
                    }
                });
        return true;
    }

    @Override
    public boolean switchToCameraMode() {
        activity.scrollToBottom();
        activity.rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The capture target is set only after all three permissions are granted.
                        // The file goes in a "photo" folder under the app's files directory, named
                        // from the current local time.
                        String dirPath = activity.getFilesDir().getAbsolutePath() + "/photo";
                        String fileName = new SimpleDateFormat("yyyy-MM-dd-hhmmss", Locale.getDefault()).format(new Date());
                        activity.mChatView.setCameraCaptureFile(dirPath, fileName);
                    }
                });
        return true;
    }

    @Override
    public boolean switchToEmojiMode() {
        activity.scrollToBottom();
        return true;
    }

}
