// Stand-in for jiguang aurora-imui (chatinput): cn.jiguang.imui.chatinput.listener.RecordVoiceListener.
// The voice menu's record button (press and hold) and the send/cancel choice after a recording.
package cn.jiguang.imui.chatinput.listener;

import java.io.File;

public interface RecordVoiceListener {
    void onStartRecord();

    void onFinishRecord(File voiceFile, int duration);

    void onCancelRecord();

    void onPreviewCancel();

    void onPreviewSend();
}
