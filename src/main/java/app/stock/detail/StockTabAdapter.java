package app.stock.detail;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.mellaren.kechuangban.R;

/**
 * Builds the tab titles and the indicator from the fragment's live titles list.
 */
public class StockTabAdapter extends g.a.a.a.b.a.a.a_2 {

    public final StockDetailFragment fragment;

    public StockTabAdapter(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a() {
        // A null titles list yields zero tabs. The count follows whatever initTabPages last filled
        // in.
        return StockDetailFragment.getTitles(fragment) == null ? 0 : StockDetailFragment.getTitles(fragment).size();
    }

    @Override
    public g.a.a.a.b.a.a.d_2 a(Context context, int index) {
        TabTitleView titleView = new TabTitleView(this, context);
        titleView.setText((CharSequence) StockDetailFragment.getTitles(fragment).get(index));
        titleView.setTextSize(14.0f);
        titleView.setSelectedColor(fragment.x().getColor(R.color.myRed300));
        titleView.setNormalColor(fragment.x().getColor(R.color.myGrey700));
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }

    @Override
    public g.a.a.a.b.a.a.c_2 a(Context context) {
        // The indicator line is 3 high and 20 wide, given through b_2.a with the context. It uses
        // the same red as the selected title.
        g.a.a.a.b.a.b.a_2 indicator = new g.a.a.a.b.a.b.a_2(context);
        indicator.setMode(2);
        indicator.setLineHeight(g.a.a.a.b.b_2.a(context, 3d));
        indicator.setLineWidth(g.a.a.a.b.b_2.a(context, 20d));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(fragment.x().getColor(R.color.myRed300));
        return indicator;
    }

}
