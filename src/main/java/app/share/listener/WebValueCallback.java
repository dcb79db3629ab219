/*
 * Receives a string value from the Tencent web view and only logs it. The value is not stored or
 * passed on.
 */
package app.share.listener;

import android.util.Log;

import com.mellaren.kechuangban.social.widgets.ShareWebActivity;
import com.tencent.smtt.sdk.ValueCallback;

public class WebValueCallback implements ValueCallback<String> {
    public final ShareWebActivity activity;

    public WebValueCallback(ShareWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        Log.d("ShareWebActivity", "loadUrl: onReceiveValue = " + value);
    }
}
