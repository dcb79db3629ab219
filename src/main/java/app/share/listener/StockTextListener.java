/*
 * Copies each price change reported by a stock text layout into the article's stock item, so the
 * item holds the latest rise range and status.
 */
package app.share.listener;

import app.subject.model.SubjectDetail;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;

public class StockTextListener implements StockTextLayout.OnPriceChangeListener {

    public final SubjectDetail.Article.StockItem valueHolder;

    public final CommentViewHolder owner;

    public StockTextListener(CommentViewHolder owner, SubjectDetail.Article.StockItem valueHolder) {
        this.owner = owner;
        this.valueHolder = valueHolder;
    }

    @Override
    public void onPriceChanged(double riseRange, String status) {
        // Both fields are overwritten on every callback, so together they always reflect the same
        // update.
        valueHolder.riseRange = riseRange;
        valueHolder.status = status;
    }
}
