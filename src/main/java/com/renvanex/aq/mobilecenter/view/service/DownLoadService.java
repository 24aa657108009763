/*
 * Downloads an APK from a given URL with the app's OkHttp client, then hands it to the system
 * installer. start() queues the URL as an intent. IntentService runs onHandleIntent on a worker
 * thread, one intent at a time, so the blocking execute() call is allowed there. Any exception
 * during the download is logged and toasted, and the install step is skipped.
 */
package com.renvanex.aq.mobilecenter.view.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包，下完打开系统安装界面
 */
public class DownLoadService extends IntentService {
    private static final String EXTRA_URL = "url";
    private static final String APK_NAME = "mobilecenter.apk";

    public DownLoadService() {
        super("DownLoadService");
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        // The file sits in the app's own external Downloads directory under a fixed name, so each
        // download overwrites the previous one.
        File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        // try-with-resources closes the response on every path, success or exception.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status is turned into an exception so it takes the same failure path
                // as a network error.
                throw new IOException("download failed, response code " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                // Copies in 8 KB chunks until read returns -1 at end of stream, writing only len
                // bytes of each chunk.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            ToastUtil.show("下载失败");
            // Returning here keeps install from running after a failed download.
            return;
        }
        install(apk);
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared as the package name plus .fileprovider,
        // or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
