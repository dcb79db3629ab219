/*
 * Supplies the tab strip of CompanyDynamicsActivity. The tab count and texts come from the
 * activity's title list. Each tab is a DynamicsTitleView that switches the pager when clicked, and
 * a line indicator marks the selected tab.
 */
package app.company.ui;

import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.util.DensityUtils;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.company.CompanyDynamicsActivity;
import com.mellaren.kechuangban.company.widgets.DynamicsTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DynamicsTabAdapter extends CommonNavigatorAdapter {

    public final CompanyDynamicsActivity activity;

    public DynamicsTabAdapter(CompanyDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list gives no tabs instead of an exception.
        return CompanyDynamicsActivity.getTitles(activity) == null ? 0 : CompanyDynamicsActivity.getTitles(activity).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        Log.i(CompanyDynamicsActivity.getTag(activity), "getTitleView: " + index);
        DynamicsTitleView simplePagerTitleView = new DynamicsTitleView(context);
        // index is always below getCount(), so it stays inside the title list.
        simplePagerTitleView.setTitleText((String) CompanyDynamicsActivity.getTitles(activity).get(index));
        // The listener keeps this tab's index, which is the pager position the tab selects.
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        Log.i(CompanyDynamicsActivity.getTag(activity), "getIndicator: ");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // Sizes are given in dp and converted to pixels for the current screen: the line is 10 dp
        // wide and 3 dp high, with 0.5 dp rounded corners.
        indicator.setLineHeight(DensityUtils.dpToPx(context, 3.0F));
        indicator.setLineWidth(DensityUtils.dpToPx(context, 10.0F));
        indicator.setRoundRadius(DensityUtils.dpToPx(context, 0.5f));
        // The start of the line's movement uses an accelerating interpolator and the end uses a
        // decelerating one with factor 2.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // The line is drawn in the app's accent color.
        indicator.setColors(activity.getResources().getColor(R.color.colorAccent));
        return indicator;
    }

}
