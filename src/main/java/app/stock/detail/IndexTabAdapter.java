package app.stock.detail;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.mellaren.kechuangban.R;

/**
 * Builds the tab titles and the indicator line for the fragment's tab strip, reading titles and
 * colors from the fragment.
 */
public class IndexTabAdapter extends g.a.a.a.b.a.a.a_2 {

  public final IndexDetailFragment fragment;

  public IndexTabAdapter(final IndexDetailFragment indexDetailFragment) {
    fragment = indexDetailFragment;
  }

  @Override
  public int a() {
    // Null titles count as zero tabs, so the strip can be built before the title list exists.
    return IndexDetailFragment.getTitles(fragment) == null ? 0 : IndexDetailFragment.getTitles(fragment).size();
  }

  @Override
  public g.a.a.a.b.a.a.d_2 a(Context context, final int i) {
    IndexTabTitleView titleView = new IndexTabTitleView(this, context);
    // i must be below a(), the current size of the title list.
    titleView.setText(IndexDetailFragment.getTitles(fragment).get(i));
    titleView.setTextSize(14f);
    titleView.setSelectedColor(fragment.x().getColor(R.color.baseConcept_5));
    titleView.setNormalColor(fragment.x().getColor(R.color.baseBlack_1));
    // Each title gets its own listener carrying its index, so clicks select that page.
    titleView.setOnClickListener(new TabClickListener2(this, i));
    return titleView;
  }

  @Override
  public g.a.a.a.b.a.a.c_2 a(Context context) {
    g.a.a.a.b.a.b.a_2 indicator = new g.a.a.a.b.a.b.a_2(context);
    indicator.setMode(2);
    indicator.setLineHeight(g.a.a.a.b.b_2.a(context, 3.0));
    indicator.setLineWidth(g.a.a.a.b.b_2.a(context, 20.0));
    indicator.setStartInterpolator(new AccelerateInterpolator());
    indicator.setEndInterpolator(new DecelerateInterpolator(2f));
    indicator.setColors(fragment.x().getColor(R.color.baseConcept_5));
    return indicator;
  }
}
