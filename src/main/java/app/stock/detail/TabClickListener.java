/*
 * Tab title click handler: moves the fragment's ViewPager to the stored position, and the bound
 * indicator follows the page change.
 */
package app.stock.detail;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

    public final StockTabAdapter adapter;
    public final int position;

    public TabClickListener(StockTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StockDetailFragment.getViewPager(adapter.fragment).setCurrentItem(position);
    }
}
