package app.stock.detail;

import android.support.design.widget.AppBarLayout;

/**
 * Drag callback for AppBarLayout
 */
public class NoDragAppBarCallback extends AppBarLayout.Behavior.a_2 {

    public final IndexDetailFragment owner;

    public NoDragAppBarCallback(IndexDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean a(AppBarLayout appBarLayout) {
        // Returns true for every layout, whatever its state.
        return true;
    }
}
