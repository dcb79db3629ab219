/*
 * Handles a tap on a lone post image. If the first image URL is not blank, it fills the shared
 * viewer state with the article's details, adds that URL, and opens the photo pager without a
 * start index.
 */
package app.ui.holder;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

import app.util.StringUtils;
import photo.viewer.ViewerState;
import stock.model.Article;

public class SingleImageClickListener implements View.OnClickListener {

    public final StockChangeViewHolder owner;

    public final Article item;

    public SingleImageClickListener(StockChangeViewHolder owner, Article item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // get(0) needs a non-empty list; bindComments attaches this listener only when the article
        // has exactly one image.
        if (StringUtils.isNotBlank(item.images.get(0))) {
            StockChangeViewHolder.saveStock(item);
            ViewerState.getInstance().urls.add(item.images.get(0));
            Intent intent = new Intent(StockChangeViewHolder.getContext(owner), PhotoViewPagerActivity.class);
            StockChangeViewHolder.getContext(owner).startActivity(intent);
        }
    }
}
