/*
 * Opens the web detail screen for one news item. Clicks that ViewUtils.isFastClick reports as too
 * quick are ignored.
 */
package app.company.holder;

import android.util.Log;
import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;

import app.company.model.NewsItem;

public class NewsClickListener implements View.OnClickListener {
    private final NewsHolder holder;
    private final NewsItem newsItem;

    public NewsClickListener(NewsHolder holder, NewsItem newsItem) {
        super();

        this.holder = holder;
        this.newsItem = newsItem;

    }

    @Override
    public void onClick(android.view.View v) {
        if (app.util.ViewUtils.isFastClick()) {
            return;
        }
        Log.i("LatestNews", "onClick: ");
        // The int id is passed on as its decimal string form.
        WebDetailActivity.start(holder.getContext(), "" + newsItem.id);
    }
}
