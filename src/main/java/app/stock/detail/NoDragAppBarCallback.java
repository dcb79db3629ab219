/*
 * Drag callback for the app bar whose canDrag returns true for every layout, so this callback
 * never blocks dragging.
 */
package app.stock.detail;

import android.support.design.widget.AppBarLayout;

/**
 * Drag callback for AppBarLayout
 */
public class NoDragAppBarCallback extends AppBarLayout.Behavior.DragCallback {

    public final IndexDetailFragment owner;

    public NoDragAppBarCallback(IndexDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return true;
    }
}
