package app.image.glide;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.image.ProgressListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * The OkHttp client Glide loads through. Its network interceptor reports each body's download
 * progress (0..10000) to the ProgressListener registered for that url, on the main thread. The
 * map holds each listener weakly: a load that is cleared before it ends tells no one, and only its
 * request keeps the listener (and the screen behind it) alive.
 */
public class OkHttpClientFactory {

    private static final ConcurrentHashMap<String, WeakReference<ProgressListener>> LISTENERS = new ConcurrentHashMap<>();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpClientFactory.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .addNetworkInterceptor(new ProgressInterceptor())
                            .build();
                }
            }
        }
        return client;
    }

    public static void addListener(String url, ProgressListener listener) {
        LISTENERS.put(keyOf(url), new WeakReference<>(listener));
    }

    /**
     * Removes the listener only while it is still the one registered for the url.
     */
    public static void removeListener(String url, ProgressListener listener) {
        String key = keyOf(url);
        WeakReference<ProgressListener> registered = LISTENERS.get(key);
        if (registered != null && registered.get() == listener) {
            LISTENERS.remove(key, registered);
        }
    }

    /**
     * The url as OkHttp spells it, so a registered url matches the request's.
     */
    private static String keyOf(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl != null ? httpUrl.toString() : url;
    }

    private static class ProgressInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            if (body == null) {
                return response;
            }
            String key = chain.request().url().toString();
            return response.newBuilder().body(new ProgressResponseBody(key, body)).build();
        }
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String key;
        private final ResponseBody body;
        private BufferedSource source;
        private long totalRead;
        private int lastProgress = -1;

        ProgressResponseBody(String key, ResponseBody body) {
            this.key = key;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        long length = body.contentLength();
                        if (read == -1) {
                            report(10000);
                        } else if (length > 0) {
                            totalRead += read;
                            report((int) (Math.min(totalRead, length) * 10000 / length));
                        }
                        return read;
                    }
                });
            }
            return source;
        }

        private void report(final int progress) {
            if (progress == lastProgress) {
                return;
            }
            lastProgress = progress;
            WeakReference<ProgressListener> registered = LISTENERS.get(key);
            final ProgressListener listener = registered != null ? registered.get() : null;
            if (listener != null) {
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(progress);
                    }
                });
            }
        }
    }
}
