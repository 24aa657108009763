// Stand-in for jiguang aurora-imui (chatinput), as customised by this app:
// cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener.
// The camera button (onOpenCamera, after switchToCameraMode allowed it) and capture results.
package cn.jiguang.imui.chatinput.listener;

public interface OnCameraCallbackListener {
    void onTakePictureCompleted(String photoPath);

    void onStartVideoRecord();

    void onFinishVideoRecord(String videoPath);

    void onCancelVideoRecord();

    void onOpenCamera();
}
