package chat.rocket.android.util.oss;

/**
 * Result of an upload, called on the upload thread: the file's address, or an error.
 */
public interface UploadListener {

    void onComplete(String url);

    /**
     * code is the HTTP status, or -1 when no response came.
     */
    void onError(int code, String message);
}
