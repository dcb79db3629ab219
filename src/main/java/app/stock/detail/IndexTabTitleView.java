package app.stock.detail;

import android.content.Context;
import android.graphics.Typeface;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title whose typeface is reset after each superclass callback: regular after onDeselected, bold after onSelected.
 */
public class IndexTabTitleView extends SimplePagerTitleView {

  public final IndexTabAdapter adapter;

  public IndexTabTitleView(final IndexTabAdapter ta, final Context context) {
    super(context);
    adapter = ta;
  }

  @Override
  public void onDeselected(final int index, final int totalCount) {
    super.onDeselected(index, totalCount);
    setTypeface(Typeface.DEFAULT);
  }

  @Override
  public void onSelected(final int index, final int totalCount) {
    super.onSelected(index, totalCount);
    setTypeface(Typeface.DEFAULT_BOLD);
  }
}
