/*
 * Opens the photo pager at the tapped image of a multi-image article, after copying the article's
 * share data and image urls into the shared ViewerState.
 */
package app.rolling.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

import app.article.model.Article;
import photo.viewer.ViewerState;

public final class ImageClickListener implements View.OnClickListener {
    public final Article article;
    public final boolean expand;
    public final Context context;
    public final int imageIndex;

    public ImageClickListener(Article article, boolean expand, Context context, int idx) {
        this.article = article;
        this.expand = expand;
        this.context = context;
        this.imageIndex = idx;
    }

    @Override
    public void onClick(View v) {
        ArticleViews.syncShareData(article, expand);
        // Up to nine urls are appended, the same cap fillImages uses, so imageIndex points at the
        // tapped picture; syncShareData runs first because it resets ViewerState.
        for (int index = 0; index < article.images.size() && index < 9; index++) {
            ViewerState.getInstance().urls.add(article.images.get(index));
        }
        Intent intent = new Intent(context, PhotoViewPagerActivity.class);
        intent.putExtra("bitmaps_index", imageIndex);
        context.startActivity(intent);
    }
}
