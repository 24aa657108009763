// Stand-in for jiguang aurora-imui (chatinput), as customised by this app:
// cn.jiguang.imui.chatinput.listener.OnMenuClickListener.
// The chat input's send and menu buttons. onSendTextMessage returns true when the text was taken
// (the input is then cleared); a switchTo..Mode returning true opens that menu.
package cn.jiguang.imui.chatinput.listener;

import cn.jiguang.imui.chatinput.model.FileItem;

import java.util.List;

public interface OnMenuClickListener {
    boolean onSendTextMessage(CharSequence input);

    void onSendFiles(List<FileItem> list);

    boolean switchToMicrophoneMode();

    boolean switchToGalleryMode();

    boolean switchToCameraMode();

    boolean switchToEmojiMode();

    /** The album button of the photo menu. */
    void onOpenPictureChoose();

    /** The red-packet button. */
    void clickRedBag();
}
