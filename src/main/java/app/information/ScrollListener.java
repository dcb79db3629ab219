/*
 * Shows or hides the article's native bottom bar by scroll direction, and only while the activity
 * reports that native actions can be shown.
 */
package app.information;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.widgets.ObservableScrollView;

public class ScrollListener implements ObservableScrollView.OnScrollChangedListener {

    public final WebDetailActivity activity;

    public ScrollListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged2(int x, int y, int oldx, int oldy, int dx, int dy) {
        // 是否需要显示自绘的bottombar
        if (WebDetailActivity.canShowActions(activity)) {
            // 底部uv条判断是否显示
            if (dy > 0) {
                // A positive dy shows the bar, a negative dy hides it, and a dy of 0 changes
                // nothing.
                WebDetailActivity.showBottomBar(activity);
            } else if (dy < 0) {
                WebDetailActivity.hideBottomBar(activity);
            }
        }
    }
}
