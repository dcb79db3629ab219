/*
 * Lets the stock detail app bar be dragged by touch, because the drag callback approves every drag
 * request whatever the bar's state.
 */
package app.stock.detail;

import android.support.design.widget.AppBarLayout;

public class AppBarDragListener extends AppBarLayout.Behavior.DragCallback {

    public final StockDetailFragment fragment;

    public AppBarDragListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return true;
    }
}
