/*
 * Click handler that hands a back-button press to the WebActivity's goBackOrFinish.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.information.WebActivity;

public class WebBackListener implements View.OnClickListener {

    public final WebActivity owner;

    public WebBackListener(WebActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.goBackOrFinish();
    }
}
