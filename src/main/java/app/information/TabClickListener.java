/*
 * Switches the information fragment's pager to the tapped title tab, and tapping the tab already
 * shown does nothing. When the tab at index 1 is opened while its title badge is visible, the app
 * bar is reset and that page lazy-loads again.
 */
package app.information;

import android.view.View;

import app.stats.LazyFragment;

public class TabClickListener implements View.OnClickListener {

    public final int index;
    public final TabTitleAdapter owner;

    public TabClickListener(TabTitleAdapter adapter, int index) {
        this.owner = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // 进行判断当前的index是否等于viewpager的current，不相等就进行跳转
        if (index != InformationFragment.getViewPager(owner.fragment).getCurrentItem()) {
            InformationFragment.getViewPager(owner.fragment).setCurrentItem(index);

            if (index == 1 && InformationFragment.getInfoTitleView(owner.fragment).isBadgeVisible()) {
                // Right after setCurrentItem the current item equals index, so the fragment at
                // index is refreshed. That fragment must be a LazyFragment for the cast to work.
                InformationFragment.resetAppBarStatic(owner.fragment);
                // 执行刷新方法
                ((LazyFragment) InformationFragment.getFragments(owner.fragment).get(InformationFragment.getViewPager(owner.fragment).getCurrentItem())).onLazyLoad();
            }
        }
    }
}
