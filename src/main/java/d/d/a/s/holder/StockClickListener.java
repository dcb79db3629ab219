/*
 * On a stock row tap, strips the em highlight tags from the item's title and descr to get a plain
 * stock name and code. It records the trimmed name in search history and opens StockDetailActivity
 * with the code.
 */
package d.d.a.s.holder;

import android.util.Log;
import android.view.View;

import app.search2.SearchHistory;
import com.mellaren.kechuangban.stock.StockDetailActivity;

public class StockClickListener implements View.OnClickListener {
    public final StockHolder holder;

    public StockClickListener(StockHolder dataHolder) {
        this.holder = dataHolder;
    }

    @Override
    public void onClick(View v) {
        // Removes literal em tags only; for example, title "<em>AB</em>C" becomes "ABC". For these
        // items descr holds the code used as the stock id.
        String stockName = holder.getItem().title.replaceAll("<em>","").replaceAll("</em>","");
        String stockID = holder.getItem().descr.replaceAll("<em>","").replaceAll("</em>","");
        Log.d("SearchStockHolder","itemView setOnClickListener stockID="+stockID+",stockName="+stockName);
        SearchHistory.addKeyword(stockName.trim());
        StockDetailActivity.start(holder.getContext(), stockID);
    }
}
