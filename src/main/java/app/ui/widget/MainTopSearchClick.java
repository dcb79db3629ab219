/*
 * Handles the search click in the main top view: it records a search analytics event labelled by
 * the view's current type, then opens the search list in its "all" mode.
 */
package app.ui.widget;

import android.view.View;

import com.mellaren.kechuangban.search.SearchListActivity;
import com.mellaren.kechuangban.widgets.MainTopView;

import app.util.AnalyticsUtils;

public class MainTopSearchClick implements View.OnClickListener {
    public final MainTopView view;

    public MainTopSearchClick(MainTopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Types 0 to 4 each map to a fixed label; any other type sends no analytics event but
        // still opens search.
        if (0 == MainTopView.getType(this.view)) {
            AnalyticsUtils.trackSearch(this.view.getContext(), "电报");
        } else if (1 == MainTopView.getType(this.view)) {
            AnalyticsUtils.trackSearch(this.view.getContext(), "要闻");
        } else if (2 == MainTopView.getType(this.view)) {
            AnalyticsUtils.trackSearch(this.view.getContext(), "公司");
        } else if (3 == MainTopView.getType(this.view)) {
            AnalyticsUtils.trackSearch(this.view.getContext(), "行情");
        } else if (4 == MainTopView.getType(this.view)) {
            AnalyticsUtils.trackSearch(this.view.getContext(), "人物");
        }
        SearchListActivity.startSearch(this.view.getContext(), "all");
    }
}
