/*
 * Handler that shows the holder's tags layout whenever any message arrives, whatever its what or
 * payload. It uses the constructing thread's looper.
 */
package app.article.listener;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class ShowViewHandler extends Handler {
    private final RollingArticleHolder holder;

    public ShowViewHandler(RollingArticleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        holder.tagsLayout.setVisibility(View.VISIBLE);
    }
}
