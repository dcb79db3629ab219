/*
 * Fills the detail activity's list from one fetched Article. It adds the article itself; then, if
 * there is recommended reading, the "bottom" string followed by those items; and finally the
 * marker string. It then sets the top title to the article's date and shows the content.
 */
package app.rolling.detail;

import com.mellaren.kechuangban.rolling.RollDetailActivity;

import app.http.ApiCallback;
import app.article.model.Article;
import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RollListCallback extends ApiCallback<Article> {

    public final RollDetailActivity activity;

    public RollListCallback(RollDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Article result) {
        activity.articles.add(result);
        if (result.recommendedReading != null && result.recommendedReading.size() > 0) {
            activity.articles.add("bottom");
            activity.articles.addAll(result.recommendedReading);
        }
        activity.articles.add("\u6284\u5e95\u6210\u529f");
        String day = DateUtils.formatWith(result.getCtimeMillis(), new SimpleDateFormat("yyyy-MM-dd E", Locale.getDefault()));
        activity.topLayout.setTitleContent(day);
        activity.adapter.setItems(activity.articles);
        activity.refreshLayout.showContent();
    }

    @Override
    public void onParseError() {
        // A response that cannot be parsed still moves the layout from loading to the content
        // view.
        super.onParseError();
        activity.refreshLayout.showContent();
    }
}
