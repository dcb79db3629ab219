package app.stock.detail;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Tab title whose typeface is reset after each superclass callback: regular after a, bold after b.
 */
public class IndexTabTitleView extends g.a.a.a.b.a.d.a_2 {

  public final IndexTabAdapter adapter;

  public IndexTabTitleView(final IndexTabAdapter ta, final Context context) {
    super(context);
    adapter = ta;
  }

  @Override
  public void a(final int index, final int totalCount) {
    super.a(index, totalCount);
    setTypeface(Typeface.DEFAULT);
  }

  @Override
  public void b(final int index, final int totalCount) {
    super.b(index, totalCount);
    setTypeface(Typeface.DEFAULT_BOLD);
  }
}
