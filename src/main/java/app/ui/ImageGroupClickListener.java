/*
 * Opens the photo pager for an article with a single image. It passes only urls[0] through
 * ViewerState and gives no start index.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;
import photo.viewer.ViewerState;
import app.util.StringUtils;

public class ImageGroupClickListener implements View.OnClickListener{
    public final ArticleViewHolder holder;
    public final String[] urls;
    public ImageGroupClickListener(ArticleViewHolder hld, String[] urls) {
        this.holder = hld;
        this.urls = urls;
    }
    @Override
    public void onClick(View v) {
        // A blank first URL does nothing: no state is stored and no activity starts.
        if (StringUtils.isNotBlank(urls[0])) {
            ArticleViewHolder.storeArticle(holder);
            ViewerState.getInstance().urls.add(urls[0]);
            Intent intent = new Intent(holder.getContext(), PhotoViewPagerActivity.class);
            holder.getContext().startActivity(intent);
        }
    }
}
