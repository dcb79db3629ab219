/*
 * Opens the photo pager for an article's first image, first copying the share data and that url
 * into the shared ViewerState.
 */
package app.rolling.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

import app.article.model.Article;
import app.util.StringUtils;
import photo.viewer.ViewerState;

public final class SingleImageClickListener implements View.OnClickListener {
    public final Article article;
    public final boolean expand;
    public final Context context;

    public SingleImageClickListener(Article article, boolean expand, Context context) {
        this.article = article;
        this.expand = expand;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A blank first url makes the tap do nothing; no index extra is sent because only one url
        // is added.
        if (StringUtils.isNotBlank(article.images.get(0))) {
            ArticleViews.syncShareData(article, expand);
            ViewerState.getInstance().urls.add(article.images.get(0));
            Intent intent = new Intent(context, PhotoViewPagerActivity.class);
            context.startActivity(intent);
        }
    }
}
