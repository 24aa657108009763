// Stand-in for jiguang aurora-imui (chatinput), as customised by this app:
// cn.jiguang.imui.chatinput.ChatInputView.
// The chat input: a text field with a send button, a row of menu buttons (voice, photos, camera,
// emoji, red packet) and below it the open menu. Send hands the text to onSendTextMessage and
// clears the field when it was taken. Voice, photos and emoji open their menu when the matching
// switchTo..Mode returns true; the camera button calls onOpenCamera when switchToCameraMode
// returns true (there is no camera preview here, so no picture is taken in the view itself).
// The voice menu records with MediaRecorder while its button is held, into the file named by
// setRecordVoiceFile during onStartRecord. The photo menu lists the device's images to tick and
// send (onSendFiles) and has an album button (onOpenPictureChoose unless replaced).
package cn.jiguang.imui.chatinput;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.imui.chatinput.emoji.widget.EmoticonsEditText;
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;
import cn.jiguang.imui.chatinput.model.FileItem;
import cn.jiguang.imui.chatinput.photo.SelectPhotoView;

import java.io.File;
import java.util.List;

public class ChatInputView extends LinearLayout {
    /**
     * Six fixed emoji keys only. The aurora-imui emoji menu offers a full emoji set spread over
     * pages.
     */
    private static final String[] EMOJIS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE22", "\uD83D\uDC4D", "\uD83D\uDE4F"};

    private EmoticonsEditText input;
    private FrameLayout menuLayout;
    private LinearLayout voicePanel;
    private LinearLayout photoPanel;
    private LinearLayout emojiPanel;
    private LinearLayout previewRow;
    private SelectPhotoView selectPhotoView;
    private Button selectAlbumBtn;

    private OnMenuClickListener menuClickListener;
    private RecordVoiceListener recordVoiceListener;
    private OnCameraCallbackListener cameraCallbackListener;

    private String voiceDir;
    private String voiceName;
    private String cameraDir;
    private String cameraName;
    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;

    public ChatInputView(Context context) {
        super(context);
        init(context);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        input = new EmoticonsEditText(context);
        inputRow.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = button(context, "发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && menuClickListener.onSendTextMessage(input.getText())) {
                    input.setText("");
                }
            }
        });
        inputRow.addView(send);
        addView(inputRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        menuLayout = new FrameLayout(context);
        menuLayout.setVisibility(GONE);
        buildVoicePanel(context);
        buildPhotoPanel(context);
        buildEmojiPanel(context);

        LinearLayout menuRow = new LinearLayout(context);
        menuRow.setOrientation(HORIZONTAL);
        Button voice = menuButton(context, menuRow, "语音");
        voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && menuClickListener.switchToMicrophoneMode()) {
                    showMenu(voicePanel);
                }
            }
        });
        Button gallery = menuButton(context, menuRow, "图片");
        gallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && menuClickListener.switchToGalleryMode()) {
                    showMenu(photoPanel);
                }
            }
        });
        Button camera = menuButton(context, menuRow, "相机");
        camera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && menuClickListener.switchToCameraMode()) {
                    dismissMenuLayout();
                    if (cameraCallbackListener != null) {
                        cameraCallbackListener.onOpenCamera();
                    }
                }
            }
        });
        Button emoji = menuButton(context, menuRow, "表情");
        emoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && menuClickListener.switchToEmojiMode()) {
                    showMenu(emojiPanel);
                }
            }
        });
        Button redBag = menuButton(context, menuRow, "红包");
        redBag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.clickRedBag();
                }
            }
        });
        addView(menuRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(menuLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        return button;
    }

    private static Button menuButton(Context context, LinearLayout row, String text) {
        Button button = button(context, text);
        row.addView(button, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private LinearLayout panel(Context context, int orientation) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(orientation);
        panel.setVisibility(GONE);
        menuLayout.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    private void buildVoicePanel(Context context) {
        voicePanel = panel(context, VERTICAL);
        final Button record = button(context, "按住说话");
        record.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        return true;
                    case MotionEvent.ACTION_UP:
                        boolean inside = event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth() && event.getY() <= v.getHeight();
                        finishRecord(inside);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        finishRecord(false);
                        return true;
                    default:
                        return true;
                }
            }
        });
        voicePanel.addView(record);
        // This preview offers only cancel and send. In aurora-imui, the preview shown after
        // recording also has a button to play the clip back.
        previewRow = new LinearLayout(context);
        previewRow.setOrientation(HORIZONTAL);
        previewRow.setVisibility(GONE);
        Button cancel = menuButton(context, previewRow, "取消");
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                previewRow.setVisibility(GONE);
                if (recordVoiceListener != null) {
                    recordVoiceListener.onPreviewCancel();
                }
            }
        });
        Button sendVoice = menuButton(context, previewRow, "发送");
        sendVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                previewRow.setVisibility(GONE);
                if (recordVoiceListener != null) {
                    recordVoiceListener.onPreviewSend();
                }
            }
        });
        voicePanel.addView(previewRow);
    }

    private void buildPhotoPanel(Context context) {
        photoPanel = panel(context, VERTICAL);
        selectPhotoView = new SelectPhotoView(context);
        photoPanel.addView(selectPhotoView);
        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(HORIZONTAL);
        selectAlbumBtn = menuButton(context, actions, "相册");
        selectAlbumBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onOpenPictureChoose();
                }
            }
        });
        Button sendFiles = menuButton(context, actions, "发送");
        sendFiles.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileItem> files = selectPhotoView.getSelectFiles();
                if (menuClickListener != null && !files.isEmpty()) {
                    menuClickListener.onSendFiles(files);
                    selectPhotoView.resetCheckState();
                }
            }
        });
        photoPanel.addView(actions);
    }

    private void buildEmojiPanel(Context context) {
        emojiPanel = panel(context, HORIZONTAL);
        for (final String emoji : EMOJIS) {
            TextView key = new TextView(context);
            key.setText(emoji);
            key.setTextSize(24);
            key.setPadding(16, 16, 16, 16);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = Math.max(input.getSelectionStart(), 0);
                    input.getText().insert(at, emoji);
                }
            });
            emojiPanel.addView(key);
        }
    }

    private void showMenu(View panel) {
        if (menuLayout.getVisibility() == VISIBLE && panel.getVisibility() == VISIBLE) {
            dismissMenuLayout();
            return;
        }
        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            menuLayout.getChildAt(i).setVisibility(menuLayout.getChildAt(i) == panel ? VISIBLE : GONE);
        }
        menuLayout.setVisibility(VISIBLE);
    }

    // ---- voice recording

    private void startRecord() {
        previewRow.setVisibility(GONE);
        voiceFile = null;
        if (recordVoiceListener != null) {
            recordVoiceListener.onStartRecord();
        }
        if (voiceDir == null || voiceName == null) {
            return;
        }
        voiceFile = new File(voiceDir, voiceName + ".m4a");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
        } catch (Exception e) {
            releaseRecorder();
            voiceFile = null;
        }
    }

    private void finishRecord(boolean keep) {
        if (recorder == null || voiceFile == null) {
            releaseRecorder();
            if (recordVoiceListener != null) {
                recordVoiceListener.onCancelRecord();
            }
            return;
        }
        int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        boolean stopped;
        try {
            recorder.stop();
            stopped = true;
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        if (!keep || !stopped || seconds < 1) {
            voiceFile.delete();
            if (recordVoiceListener != null) {
                recordVoiceListener.onCancelRecord();
            }
            return;
        }
        if (recordVoiceListener != null) {
            recordVoiceListener.onFinishRecord(voiceFile, seconds);
        }
        previewRow.setVisibility(VISIBLE);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    // ---- members the chat screen uses

    public EmoticonsEditText getInputView() {
        return input;
    }

    /** VISIBLE while a menu is open. */
    public int getMenuState() {
        return menuLayout.getVisibility();
    }

    public void dismissMenuLayout() {
        menuLayout.setVisibility(GONE);
    }

    public SelectPhotoView getSelectPhotoView() {
        return selectPhotoView;
    }

    public View getSelectAlbumBtn() {
        return selectAlbumBtn;
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        menuClickListener = listener;
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        recordVoiceListener = listener;
    }

    public void setOnCameraCallbackListener(OnCameraCallbackListener listener) {
        cameraCallbackListener = listener;
    }

    /** Where the next recording goes: directory and file name (".m4a" is added). */
    public void setRecordVoiceFile(String dir, String name) {
        voiceDir = dir;
        voiceName = name;
    }

    /** Where a camera capture would be saved; there is no camera preview here, so it is only kept. */
    public void setCameraCaptureFile(String dir, String name) {
        cameraDir = dir;
        cameraName = name;
    }
}
