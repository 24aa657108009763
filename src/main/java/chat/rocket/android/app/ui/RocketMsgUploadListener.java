/*
 * Sends an image message once an upload finishes. onComplete builds a payload with a new
 * uniqueMsgID and the uploaded name under "image". It then sends that payload with empty text to
 * the room the menu listener's activity points at.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.util.oss.UploadListener;

import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.google.gson.JsonObject;

class RocketMsgUploadListener implements UploadListener {

    RocketMsgUploadListener(RocketMsgMenuListener menuListener) {
        this.menuListener = menuListener;
    }


    /**
     * The room is read through this field when the upload completes, not when it started.
     */
    final RocketMsgMenuListener menuListener;

    @Override
    public void onError(int errorMsg, String msg) {

    }

    @Override
    public void onComplete(String name) {
        JsonObject json = new JsonObject();
        StringBuffer msgId = new StringBuffer();
        msgId.append(UserSp.getInstance().getOwnerUser().getId())
                .append("_")
                .append(System.currentTimeMillis());

        json.addProperty("uniqueMsgID", msgId.toString());
        json.addProperty("image", name);

        // Type "p" sends to the group by roomId. Type "d" sends directly by target area and number
        // ids. Any other type sends nothing.
        if (menuListener.activity.roomType.equalsIgnoreCase("p")) {
            menuListener.activity.presenter.sendGroupMsg(menuListener.activity.roomId, "", json.toString());
        } else if (menuListener.activity.roomType.equalsIgnoreCase("d")) {
            menuListener.activity.presenter.sendMsgDirct(menuListener.activity.targetAreaId, menuListener.activity.targetNumId, "", json.toString());
        }

    }
}
