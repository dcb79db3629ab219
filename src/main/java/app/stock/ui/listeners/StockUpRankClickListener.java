/*
 * Opens the stock detail screen for a StockUpRankLayout's stock id, using the layout's context. A
 * click does nothing when the id is null or empty, or when ViewUtils.isFastClick flags it. Because
 * && short-circuits, isFastClick is consulted only for a non-empty id, and the id is logged before
 * the screen starts.
 */
package app.stock.ui.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;
import com.mellaren.kechuangban.stock.widgets.StockUpRankLayout;

import app.util.ViewUtils;

public class StockUpRankClickListener implements View.OnClickListener {

    public final StockUpRankLayout layout;

    public StockUpRankClickListener(StockUpRankLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(StockUpRankLayout.stockIdOf(layout))
                && !ViewUtils.isFastClick()) {
            Log.i("StockUpRankLayout", "onClick: " + StockUpRankLayout.stockIdOf(layout));
            StockDetailActivity.start(layout.getContext(),
                    StockUpRankLayout.stockIdOf(layout));
        }
    }
}
