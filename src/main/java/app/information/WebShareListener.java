/*
 * Click handler that opens ShareWebActivity with an empty string and the current page URL.
 */
package app.information;

import android.view.View;

import app.util.ViewUtils;

import com.mellaren.kechuangban.information.WebActivity;
import com.mellaren.kechuangban.social.widgets.ShareWebActivity;

public class WebShareListener implements View.OnClickListener {

    public final WebActivity owner;

    public WebShareListener(WebActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clicks that ViewUtils.isFastClick flags are dropped, so only the first of a quick series
        // opens the share screen.
        if (!ViewUtils.isFastClick()) {
            ShareWebActivity.startWithUrl(owner, "", owner.getPageUrl());
        }
    }
}
