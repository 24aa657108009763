/*
 * Logs each HTTP exchange in two halves around chain.proceed: first the request line, then its
 * headers and body, then the status line with elapsed time, then response headers and body. The
 * level is read once per call, so a setLevel during a request only affects the next one, and NONE
 * passes the request straight through with nothing logged.
 */
package chat.rocket.android.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * OkHttp interceptor that writes each request and its response to a Logger, in as much detail as
 * the level asks for (BASIC: first lines; HEADERS: and headers; BODY: and text bodies).
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile so a level set on one thread is seen by requests running on OkHttp's other threads;
     * starting at NONE means nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        RequestBody requestBody = request.body();
        logger.log("--> " + request.method() + ' ' + request.url()
                + (requestBody != null ? " (" + requestBody.contentLength() + "-byte body)" : ""));
        if (logHeaders) {
            logHeaders(request.headers());
            if (logBody && requestBody != null) {
                // The body is copied into a separate Buffer for reading, so the request still goes
                // out with its own body.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                logBody(requestBody.contentType(), buffer);
            }
            logger.log("--> END " + request.method());
        }

        // The clock starts after the request has been logged, so the reported ms covers only
        // proceed, that is, later interceptors and the network exchange.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            // Rethrown after logging, so the caller still sees the same IOException.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        ResponseBody responseBody = response.body();
        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            if (logBody && responseBody != null) {
                BufferedSource source = responseBody.source();
                // Buffers the whole body; logging a clone of that buffer leaves the original bytes
                // unread for whoever consumes response.body() later.
                source.request(Long.MAX_VALUE);
                logBody(responseBody.contentType(), source.buffer().clone());
            }
            logger.log("<-- END HTTP");
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private void logBody(MediaType contentType, Buffer buffer) {
        boolean text = contentType == null || "text".equals(contentType.type())
                || (contentType.subtype() != null && (contentType.subtype().contains("json")
                || contentType.subtype().contains("xml") || contentType.subtype().contains("form")));
        if (text) {
            // Uses the charset parameter of the content type when there is one, otherwise UTF-8.
            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
            logger.log("");
            logger.log(buffer.readString(charset));
        } else {
            logger.log("(binary " + buffer.size() + "-byte body omitted)");
        }
    }
}
