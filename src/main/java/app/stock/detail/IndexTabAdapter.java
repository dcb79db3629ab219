/*
 * Supplies the tab strip for IndexDetailFragment's pager: one title view per entry in the
 * fragment's titles list, plus a line indicator under the selected tab. Clicking a title moves the
 * pager to that title's index through TabClickListener2.
 */
package app.stock.detail;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.mellaren.kechuangban.R;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class IndexTabAdapter extends CommonNavigatorAdapter {

  public final IndexDetailFragment fragment;

  public IndexTabAdapter(final IndexDetailFragment indexDetailFragment) {
    fragment = indexDetailFragment;
  }

  @Override
  public int getCount() {
    // A null title list gives zero tabs instead of an exception.
    return IndexDetailFragment.getTitles(fragment) == null ? 0 : IndexDetailFragment.getTitles(fragment).size();
  }

  @Override
  public IPagerTitleView getTitleView(Context context, final int i) {
    IndexTabTitleView titleView = new IndexTabTitleView(this, context);
    // i must be below getCount(), the current size of the title list.
    titleView.setText(IndexDetailFragment.getTitles(fragment).get(i));
    titleView.setTextSize(14f);
    // Colors come from the fragment's resources, so the fragment must be attached when tabs are
    // built.
    titleView.setSelectedColor(fragment.getResources().getColor(R.color.baseConcept_5));
    titleView.setNormalColor(fragment.getResources().getColor(R.color.baseBlack_1));
    // Each listener captures its own index i, so tab i always selects pager page i.
    titleView.setOnClickListener(new TabClickListener2(this, i));
    return titleView;
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator indicator = new LinePagerIndicator(context);
    indicator.setMode(2);
    // The line is 3dp high and 20dp wide, converted to pixels for this context.
    indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
    indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
    indicator.setStartInterpolator(new AccelerateInterpolator());
    indicator.setEndInterpolator(new DecelerateInterpolator(2f));
    // The indicator line uses the same color as a selected title.
    indicator.setColors(fragment.getResources().getColor(R.color.baseConcept_5));
    return indicator;
  }
}
