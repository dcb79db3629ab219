package app.stock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.http.HttpUtil;
import app.information.StubWait;
import okhttp3.Interceptor;
import okhttp3.Response;
import org.robolectric.Robolectric;

/** Test support for the quote and search screens, which talk to the running stub server. */
public final class QuoteTestSupport {

    private QuoteTestSupport() {
    }

    /** Shows the fragment in an activity of the app's theme, as MainActivity shows a tab. */
    public static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Idles the main looper until the condition holds; fails after 15 s. */
    public static void until(Callable<Boolean> condition) {
        StubWait.until(condition);
    }

    /** Records the URL of every request the app's HTTP client sends from now on. */
    public static List<String> recordRequests() {
        final List<String> urls = Collections.synchronizedList(new ArrayList<String>());
        HttpUtil.client = HttpUtil.client.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws java.io.IOException {
                urls.add(chain.request().url().toString());
                return chain.proceed(chain.request());
            }
        }).build();
        return urls;
    }
}
