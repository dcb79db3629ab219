/*
 * Switches between the two rank tabs and ignores a click on the tab already selected. Both
 * selection flags are set from the old firstTab before it flips, then the list rebuilds from
 * stored data without a new request.
 */
package app.stock.list;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
	public final StockListFragment owner;

	public ToggleClickListener(StockListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected()) return;
		StockListFragment.getFirstTabView(owner).setSelected(!StockListFragment.isFirstTab(owner));
		StockListFragment.getSecondTabView(owner).setSelected(StockListFragment.isFirstTab(owner));
		StockListFragment.setFirstTab(owner, !StockListFragment.isFirstTab(owner));

		StockListFragment.refreshList(owner);
	}
}
