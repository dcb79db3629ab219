/*
 * Click listener for one index tab. It moves IndexDetailFragment's pager to the tab index captured
 * when the title view was built.
 */
package app.stock.detail;

import android.view.View;

public class TabClickListener2 implements View.OnClickListener {

  public final IndexTabAdapter adapter;
  public final int index;

  public TabClickListener2(final IndexTabAdapter a, final int i) {
    adapter = a;
    index = i;
  }

  @Override
  public void onClick(View view) {
    IndexDetailFragment.getPager(adapter.fragment).setCurrentItem(index);
  }
}
