package stock.pager;

import android.support.v4.app.Fragment;

import b.b.g.a.o;
import b.b.g.a.y;

import java.util.List;

/**
 * titles must have an entry for every index of fragments, because a(int) reads titles at the same
 * positions.
 */
public class StockPagerAdapter extends y {
    public List<Fragment> fragments;
    public List<String> titles;
    public StockPagerAdapter(o fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public int a() {
        return fragments.size();
    }
}
