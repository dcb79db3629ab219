/*
 * Receives the value returned by JavaScript run in the detail WebView and only logs it under the
 * activity's log tag; the result never changes any state.
 */
package app.information;

import android.util.Log;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.tencent.smtt.sdk.ValueCallback;

public class JsResultLogger implements ValueCallback<String> {

    public final WebDetailActivity activity;

    public JsResultLogger(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String s) {
        Log.i(WebDetailActivity.getLogTag(activity), "onReceiveValue: " + s);
    }
}
