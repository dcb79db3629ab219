/*
 * Handles a tap on one cell of a multi-image grid. It fills the shared viewer state with the
 * article's details, appends up to the first nine image URLs, and opens the photo pager at the
 * tapped cell's index.
 */
package app.ui.holder;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

import photo.viewer.ViewerState;
import stock.model.Article;

public class ImageGridClickListener implements View.OnClickListener {
    public final Article item;

    public final int index;

    public final StockChangeViewHolder owner;

    public ImageGridClickListener(StockChangeViewHolder owner, Article item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        StockChangeViewHolder.saveStock(item);
        // Uses the same nine-image cap as the grid built in StockChangeViewHolder.bindComments, so
        // every grid cell has a matching URL.
        for (int i = 0; i < item.images.size() && i < 9; i++) {
            ViewerState.getInstance().urls.add(item.images.get(i));
        }
        Intent intent = new Intent(StockChangeViewHolder.getContext(owner), PhotoViewPagerActivity.class);
        intent.putExtra("bitmaps_index", index);
        StockChangeViewHolder.getContext(owner).startActivity(intent);
    }
}
