/*
 * init must run before upLoadFile: it reads the endpoint from the classpath settings and creates
 * the shared OkHttpClient. Each upload decodes the Base64 picture, PUTs it asynchronously under a
 * fresh random name and reports the outcome through UploadListener on OkHttp's callback thread.
 */
package chat.rocket.android.util.oss;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads chat pictures to the object store (oss.endpoint in settings.properties): the picture is
 * PUT to endpoint + "im/<random>.jpg", and that same address is where it is read back.
 */
public class OSSHelper {

    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    private static String endpoint;
    private static OkHttpClient client;

    public static void init(Context ctx) {
        Properties settings = new Properties();
        try (InputStream in = OSSHelper.class.getClassLoader().getResourceAsStream("settings.properties")) {
            settings.load(in);
        } catch (Exception e) {
            // A missing or unreadable settings file stops init with an IllegalStateException.
            throw new IllegalStateException("settings.properties", e);
        }
        endpoint = settings.getProperty("oss.endpoint");
        client = new OkHttpClient();
    }

    /**
     * @param data the picture as Base64 text (ImageUtils.bitmapToString)
     * @param path the picture's file on the device
     */
    public static void upLoadFile(String data, String path, final UploadListener listener) {
        // The endpoint is joined as is, so it must end with '/' for the im/ path to form; the
        // dashless UUID gives a 32-hex-digit file name.
        final String url = endpoint + "im/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        // Malformed Base64 makes decode throw IllegalArgumentException on the caller's thread,
        // before any request is made.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(JPEG, bytes))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures report code -1, which keeps them apart from HTTP status codes.
                listener.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String message = response.message();
                // Code and message are read before the response is closed; the body is never used,
                // so it is closed in both branches.
                response.close();
                if (response.isSuccessful()) {
                    listener.onComplete(url);
                } else {
                    listener.onError(code, message);
                }
            }
        });
    }
}
