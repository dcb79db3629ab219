/*
 * Reloads the detail page from the refresh control. Fast repeat taps and an unavailable network
 * are ignored, and a reload happens only when a non-blank current URL is known.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;

import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

public class RefreshClickListener implements View.OnClickListener {

    public final WebDetailActivity activity;

    public RefreshClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        // 判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable(WebDetailActivity.getContext(activity))) {
            return;
        }
        // 判断有没有有效的Url
        if (StringUtils.isNotBlank(WebDetailActivity.getCurrentUrl(activity))) {
            // Clearing the error flag before the reload lets onPageFinished hide the error view,
            // unless the new load fails again.
            WebDetailActivity.setError(activity, false);
            WebDetailActivity.getWebView(activity).reload();
        }
    }
}
