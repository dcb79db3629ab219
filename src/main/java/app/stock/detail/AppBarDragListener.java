package app.stock.detail;

import android.support.design.widget.AppBarLayout;

/**
 * Registered on the app bar behavior in StockDetailFragment.bindViews.
 */
public class AppBarDragListener extends AppBarLayout.Behavior.a_2 {

    public final StockDetailFragment fragment;

    public AppBarDragListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(AppBarLayout appBarLayout) {
        // Returns true for every AppBarLayout passed in.
        return true;
    }
}
