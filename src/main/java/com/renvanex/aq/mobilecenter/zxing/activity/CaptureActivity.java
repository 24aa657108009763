package com.renvanex.aq.mobilecenter.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.presenter.MainActPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IMainActView;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.view.activity.WebActivity;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫二维码：相机预览的每一帧交给 zxing 解码，解出后带 qr_scan_result 返回。从桌面小窗口打开时
 * （appWidget=1）没有等结果的界面，解出的二维码直接交给扫码登录。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, IMainActView {
    /**
     * Key of the decoded text in the result intent.
     */
    public static final String QR_SCAN_RESULT = "qr_scan_result";

    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private Camera.Size previewSize;
    private boolean fromWidget;
    /**
     * Set on the first decoded frame; after that every frame is dropped, so onDecoded and finish
     * run only once.
     */
    private boolean decoded;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_capture);
    }

    @Override
    protected void initView() {
        // Only the value 1 counts; a missing extra reads as 0, which gives the ordinary scan that
        // returns a result.
        fromWidget = getIntent().getIntExtra("appWidget", 0) == 1;
        SurfaceView preview = findViewById(R.id.capture_preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void initEvent() {
        EventBusUtil.register(this);
        findViewById(R.id.capture_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void obtainData() {
    }

    /**
     * Sticky: the last DynamicEvent posted is delivered when register runs in initEvent, so
     * timeTep is set even if the event came before this screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvent event) {
        timeTep = event.getCurrentMillsTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open throws a RuntimeException when the camera is busy or cannot be reached, and
        // returns null when there is no back-facing camera; both end the screen.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtil.show("无法打开相机");
            finish();
            return;
        }
        // Read once per open. onPreviewFrame sizes every frame from it.
        previewSize = camera.getParameters().getPreviewSize();
        // The camera and the surface can come in either order. Whichever comes second starts the
        // preview: this check here, and the one in surfaceCreated.
        if (surfaceHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // Null when onResume found no camera. The callback is cleared before release so no frame
        // reaches a released camera.
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            ToastUtil.show("无法打开相机");
            finish();
            return;
        }
        camera.startPreview();
        // One-shot: a single frame is delivered per registration. A failed decode re-arms it in
        // nextFrame, so frames are decoded one at a time.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the holder is dropped; the camera itself is released in onPause.
        surfaceHolder = null;
    }

    /**
     * 一帧预览（NV21，前 width*height 字节是亮度）：解不出就等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoded) {
            return;
        }
        // The whole frame, uncropped and not mirrored. It reads the first width*height bytes, for
        // example 640*480 = 307200 bytes of luminance.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            decoded = true;
            onDecoded(text);
        } catch (ReaderException e) {
            // No code in this frame (ReaderException covers not found, checksum and format
            // errors): wait for the next one.
            nextFrame(camera);
        } finally {
            // The reader is reused for every frame, so it is reset after each attempt, whether or
            // not it succeeded.
            reader.reset();
        }
    }

    private void nextFrame(Camera camera) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * From the widget, the text and the kept time go to the scan login and no result is set.
     * Otherwise the caller gets RESULT_OK with the text. The screen closes in both cases.
     */
    private void onDecoded(String text) {
        if (fromWidget) {
            new MainActPresenter(this).onLogin(timeTep, text);
        } else {
            Intent data = new Intent();
            data.putExtra(QR_SCAN_RESULT, text);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Balances the register in initEvent.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void upLoadApp() {
    }

    @Override
    public void toWebviwActivity(String flag) {
        WebActivity.toWebActivity(flag, "flag_login", this);
    }

    @Override
    public void onInvalidTicket() {
    }

    @Override
    public void onTicketSuccess() {
    }

    @Override
    public void onFail() {
    }
}
