/*
 * Supplies the stock detail tab strip: one title view per entry in the fragment's titles list,
 * plus one line indicator. Titles switch between grey and red as they are deselected and selected.
 * Clicking a title moves the fragment's ViewPager to that tab's index.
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

public class StockTabAdapter extends CommonNavigatorAdapter {

    public final StockDetailFragment fragment;

    public StockTabAdapter(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null titles list gives zero tabs instead of failing.
        return StockDetailFragment.getTitles(fragment) == null ? 0 : StockDetailFragment.getTitles(fragment).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TabTitleView titleView = new TabTitleView(this, context);
        // index is expected to be below getCount, so it is a valid position in titles.
        titleView.setText((CharSequence) StockDetailFragment.getTitles(fragment).get(index));
        titleView.setTextSize(14.0f);
        titleView.setSelectedColor(fragment.getResources().getColor(R.color.myRed300));
        titleView.setNormalColor(fragment.getResources().getColor(R.color.myGrey700));
        // Each listener keeps its own index, so tab i always selects pager page i.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator line is 3 high and 20 wide, given through UIUtil.dip2px with the context. It uses
        // the same red as the selected title.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(UIUtil.dip2px(context, 3d));
        indicator.setLineWidth(UIUtil.dip2px(context, 20d));
        // When the indicator slides between tabs, its start edge moves with acceleration and its
        // end edge with deceleration at factor 2.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(fragment.getResources().getColor(R.color.myRed300));
        return indicator;
    }

}
