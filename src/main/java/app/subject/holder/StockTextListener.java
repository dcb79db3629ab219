/*
 * Stores live price updates from a stock text layout into the bound stock item, so its rise range
 * and status are kept when the view is rebound.
 */
package app.subject.holder;

import com.mellaren.kechuangban.stock.widgets.StockTextLayout;

import app.subject.model.SubjectDetail.Article.StockItem;

public class StockTextListener implements StockTextLayout.OnPriceChangeListener {

  public final SubjectFeedHolder owner;

  public final StockItem stock;

  public StockTextListener(SubjectFeedHolder subjectFeedHolder, StockItem stockItem) {
    this.owner = subjectFeedHolder;
    this.stock = stockItem;
  }

  @Override
  public void onPriceChanged(double riseRange, String status) {
    stock.riseRange = riseRange;
    stock.status = status;
  }
}
