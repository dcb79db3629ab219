/*
 * Forwards every click on the view it is attached to to IndexDetailFragment.triggerLoadData for
 * the owning fragment.
 */
package app.stock.detail;

import android.view.View;

/**
 * Click listener that reloads the data
 */
public class ExpandClickListener implements View.OnClickListener {

    public final IndexDetailFragment owner;

    public ExpandClickListener(IndexDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        IndexDetailFragment.triggerLoadData(owner);
    }
}
