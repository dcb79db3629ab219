/*
 * Reload button handler: each tap reruns the stock detail fragment's data loading, web chart
 * attach and tab rebuild.
 */
package app.stock.detail;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {

    public final StockDetailFragment fragment;

    public ReloadClickListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StockDetailFragment.reloadFor(fragment);
    }

}
