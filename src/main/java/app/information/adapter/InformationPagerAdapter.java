/*
 * Feeds a fixed list of fragments to a ViewPager as its pages, one page per list entry, in list
 * order.
 */
package app.information.adapter;

import android.support.v4.app.Fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager资讯页 数据适配
 */
public class InformationPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public InformationPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    // 指定位置的页面
    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    // 页数
    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks getItem for a position.
        return fragments == null ? 0 : fragments.size();
    }
}
