/*
 * Moves the single header view between its row in the list and the fixed container above it, so
 * the header looks pinned once its row scrolls off. A view can have only one parent, so each move
 * detaches it first. The early returns skip work when the header already sits in the right parent.
 */
package app.stock.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mellaren.kechuangban.R;

public class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {

	public final StockListFragment owner;
	public final LinearLayoutManager layoutManager;

	public StickyHeaderScrollListener(StockListFragment fragment, LinearLayoutManager layoutManager) {
		this.owner = fragment;
		this.layoutManager = layoutManager;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int first = layoutManager.findFirstVisibleItemPosition();
		// Above the header row, the container is hidden. The header goes back into the row only if
		// that row is laid out and has the recyclerHolderLayout id.
		if (first < StockListFragment.getHeaderPosition(owner)) {
			final ViewGroup decorView = (ViewGroup) layoutManager.findViewByPosition(StockListFragment.getHeaderPosition(owner));
			final ViewGroup headerParentView = (ViewGroup) StockListFragment.getHeaderView(owner).getParent();

			StockListFragment.getHeaderContainer(owner).setVisibility(View.GONE);
			if (decorView == headerParentView) {
				return;
			}

			if (headerParentView != null) {
				headerParentView.removeView(StockListFragment.getHeaderView(owner));
			}
			if (decorView != null && decorView.getId() == R.id.recyclerHolderLayout) {
				decorView.addView(StockListFragment.getHeaderView(owner));
			}
		} else {
			// Without rank stocks there is nothing to pin, so the container stays hidden.
			if (!StockListFragment.hasData(owner)) {
				StockListFragment.getHeaderContainer(owner).setVisibility(View.GONE);
				return;
			}
			// At or past the header row, the header is pinned in the container.
			if (first >= StockListFragment.getHeaderPosition(owner)) {
				StockListFragment.getHeaderContainer(owner).setVisibility(View.VISIBLE);
				final ViewGroup headerParentView = (ViewGroup) StockListFragment.getHeaderView(owner).getParent();
				if (headerParentView == StockListFragment.getHeaderContainer(owner)) {
					return;
				}
				if (headerParentView != null) {
					headerParentView.removeView(StockListFragment.getHeaderView(owner));
				}

				StockListFragment.getHeaderContainer(owner).addView(StockListFragment.getHeaderView(owner));
			}
		}
	}
}
