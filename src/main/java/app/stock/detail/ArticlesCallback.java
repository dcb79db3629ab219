/*
 * Copies a fetched article list into StockNewsFragment's shared list and refreshes the fragment's
 * adapter.
 */
package app.stock.detail;

import app.http.ApiCallback;
import stock.model.Article;

import java.util.List;

public class ArticlesCallback extends ApiCallback<List<Article>> {
  public final StockNewsFragment fragment;

  public ArticlesCallback(StockNewsFragment stockNewsFragment) {
    fragment = stockNewsFragment;
  }

  @Override
  public void onSuccess(List<Article> data) {
    super.onSuccess(data);
    // A null result keeps the current list. If the fragment's list is still null, nothing is
    // updated, and the adapter is not touched.
    if (data == null) return;

    if (StockNewsFragment.getArticles(fragment) != null) {
      StockNewsFragment.getArticles(fragment).clear();
      StockNewsFragment.getArticles(fragment).addAll(data);
      StockNewsFragment.getAdapter(fragment).notifyDataSetChanged();
    }
  }
}
