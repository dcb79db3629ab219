/*
 * Opens the photo pager from one thumbnail of a multi-image article. It stores the article into
 * ViewerState, appends the first count URLs, then starts PhotoViewPagerActivity at the tapped
 * index.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;
import photo.viewer.ViewerState;

public class ImageClickListener implements View.OnClickListener {
    public final ArticleViewHolder holder;
    public final int count;
    public final String[] urls;
    public final int index;

    public ImageClickListener(ArticleViewHolder holder, int lens,
                              String[] statics, int pos) {
        this.holder = holder;
        this.count = lens;
        this.urls = statics;
        this.index = pos;
    }

    @Override
    public void onClick(View v) {
        ArticleViewHolder.storeArticle(holder);
        // count is at most 9, so URLs past the ninth are not passed even though urls holds them
        // all.
        for (int i = 0; i < count; i++) {
            ViewerState.getInstance().urls.add(urls[i]);
        }
        Intent intent = new Intent(holder.getContext(), PhotoViewPagerActivity.class);
        intent.putExtra("bitmaps_index", index);
        holder.getContext().startActivity(intent);
    }
}
