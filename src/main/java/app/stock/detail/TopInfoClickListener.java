/*
 * Clicks on the top quote area open the fragment's detail popup, which also sends a fresh quote
 * request.
 */
package app.stock.detail;

import com.mellaren.kechuangban.stock.widgets.StockTopInfoLayout;

public class TopInfoClickListener implements StockTopInfoLayout.StockTopClickListener {

    public final StockDetailFragment fragment;

    public TopInfoClickListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        StockDetailFragment.showDetailPopupFor(fragment);
    }
}
