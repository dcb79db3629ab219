/*
 * Supplies MagicIndicator's CommonNavigator with one InformationTitleView per title and a rounded
 * line indicator. The title view at index 1 is saved in the fragment's infoTitleView so that badge
 * events can reach it. Each title view gets a TabClickListener carrying its index.
 */
package app.information;

import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.util.DensityUtils;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.information.view.InformationTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabTitleAdapter extends CommonNavigatorAdapter {

    public final InformationFragment fragment;
    public final List titles;

    public TabTitleAdapter(InformationFragment fragment, List titles) {
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null title list yields no tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        Log.i(fragment.FRAGMENT_TAG, "getTitleView: ");
        InformationTitleView titleView = new InformationTitleView(context);
        // Each call for index 1 replaces the stored view, so infoTitleView tracks the most recent
        // one.
        if (i == 1) {
            fragment.infoTitleView = titleView;
        }
        titleView.setInfoTitle((String) titles.get(i));
        titleView.setOnClickListener(new TabClickListener(this, i));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        Log.i(fragment.FRAGMENT_TAG, "getIndicator: ");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // Sizes are given in dp and converted to pixels for the current screen: a 10 by 3 dp line
        // with 0.5 dp corners.
        indicator.setLineHeight(DensityUtils.dp2px(context, 3.0F));
        indicator.setLineWidth(DensityUtils.dp2px(context, 10.0F));
        indicator.setRoundRadius(DensityUtils.dp2px(context, 0.5F));
        // Separate start and end interpolators shape how the line moves as it slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // The color is read through the fragment's resources, so the fragment must be attached
        // when the indicator is built.
        indicator.setColors(fragment.getResources().getColor(R.color.yellow_light));
        return indicator;
    }
}
