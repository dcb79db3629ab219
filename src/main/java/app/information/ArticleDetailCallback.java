/*
 * Fills the native bottom bar of the web detail screen from the article response, setting the
 * column (subject) info, the follow view, the collect state and its star icon. The bar is hidden
 * when no column name is present.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.information.WebDetailActivity;

import app.article.model.Article;
import app.http.ApiCallback;
import app.util.StringUtils;

public class ArticleDetailCallback extends ApiCallback<Article> {

    public final WebDetailActivity activity;

    public ArticleDetailCallback(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Article data) {
        super.onSuccess(data);
        // The bar is filled only when the article has a column with a non-blank name. A null
        // article, a null column or a blank name all reach the else branch, which hides the bar.
        if (data != null && data.column != null && !StringUtils.isBlank(data.column.name)) {
            WebDetailActivity.getCollectButton(activity).setVisibility(WebDetailActivity.canShowActions(activity) ? View.VISIBLE : View.GONE);
            WebDetailActivity.setCollectState(activity, data.collection);
            // A collect state of 0 shows the empty star, and any other value shows the selected
            // star.
            WebDetailActivity.getCollectButton(activity).setImageResource(WebDetailActivity.getCollectState(activity) == 0 ? R.drawable.ic_star_not : R.drawable.ic_star_selected);
            WebDetailActivity.getBottomBar(activity).setVisibility(WebDetailActivity.canShowActions(activity) ? View.VISIBLE : View.GONE);
            // The stored subject id is read later by SubjectClickListener to open the subject
            // page.
            WebDetailActivity.setSubjectId(activity, data.column.id);
            WebDetailActivity.getFollowView(activity).bindFollow(data.column.id, data.column.isAttention);
            WebDetailActivity.getDescText(activity).setText(data.column.description);
            WebDetailActivity.getNameText(activity).setText(data.column.name);
        } else {
            WebDetailActivity.getBottomBar(activity).setVisibility(View.GONE);
        }
    }
}
