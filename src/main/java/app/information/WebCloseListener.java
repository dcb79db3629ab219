/*
 * Click handler that finishes the WebActivity directly, without going through goBackOrFinish as
 * WebBackListener does.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.information.WebActivity;

public class WebCloseListener implements View.OnClickListener {

    public final WebActivity owner;

    public WebCloseListener(WebActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
