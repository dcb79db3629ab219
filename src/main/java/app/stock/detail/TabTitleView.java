/*
 * Tab title that keeps the base class's color switching and adds a bold face for the selected tab.
 */
package app.stock.detail;

import android.content.Context;
import android.graphics.Typeface;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabTitleView extends SimplePagerTitleView {

    public final StockTabAdapter adapter;

    public TabTitleView(StockTabAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // The base call runs first so its color change is kept; only the typeface is switched
        // here.
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // onSelected switches the title to bold, while onDeselected switches it back to the regular face.
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
