/*
 * Hosts four news pages in a ViewPager under a MagicIndicator tab strip and a collapsing app bar.
 * bindViews wires the views, then setupTabs and setupPages build titles and pages in the same
 * order, so title i names page i. EventBus events, subscribed between onViewCreated and
 * onDestroyView, expand the app bar and reload the visible page, or toggle the badge on the second
 * tab's title view, which TabTitleAdapter stores in infoTitleView. Child pages register through
 * addListener to learn whether pull-to-refresh is allowed.
 */
package app.information;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.event.LogoutEvent;
import app.information.adapter.InformationPagerAdapter;
import notice.event.TopicRedDotEvent;
import app.article.util.IndexHolder;
import app.stats.LazyFragment;
import app.subject.ui.SubjectListFragment;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.information.view.InformationTitleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationFragment extends LazyFragment {

    /**
     * Log tag, also read by TabTitleAdapter.
     */
    public String FRAGMENT_TAG = "InformationFragment";

    public ViewPager viewPager;
    public AppBarLayout appBar;
    public MagicIndicator magicIndicator;
    public List<Fragment> fragments;
    /**
     * Pages that receive the refresh flag; being a HashSet, adding the same listener twice keeps
     * one entry.
     */
    public HashSet<RefreshStateListener> listeners = new HashSet<>();
    public InformationTitleView infoTitleView;

    /**
     * Current pull-to-refresh permission, pushed to each listener as it registers.
     */
    public boolean refreshEnabled = true;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_information_fragment, container, false);
        bindViews(rootView);
        return rootView;
    }

    public final void bindViews(View view) {
        viewPager = view.findViewById(R.id.view_pager);
        appBar = view.findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        magicIndicator = view.findViewById(R.id.magic_indicator);

        // With four pages and a limit of 3, every page stays within three of the current one, so
        // none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        setupTabs();
        setupPages();
    }

    public final void setupTabs() {
        // Order must match setupPages: index 1 here pairs with the SubjectListFragment page, and
        // its title view is the one that carries the badge.
        final List titles = new ArrayList<>();
        titles.add("头条");
        titles.add("关注");
        titles.add("研究");
        titles.add("专栏");

        hookPlaceholder();

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabTitleAdapter(this, titles));
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and page selection to the indicator so both stay in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public final void setupPages() {
        fragments = new ArrayList<>();
        // The type code is passed to NewsListFragment, which sends it with its requests and uses
        // it in trackTabClick.
        fragments.add(NewsListFragment.newInstance("1111"));
        fragments.add(new SubjectListFragment());
        fragments.add(NewsListFragment.newInstance("1115"));
        fragments.add(NewsListFragment.newInstance("1116"));
        // The child fragment manager makes the pages children of this fragment, which is what lets
        // NewsListFragment reach it through getParentFragment.
        final InformationPagerAdapter adapter = new InformationPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }


    /**
     * 处理TabClick事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentTabClickEven(IndexHolder holder) {
        Log.i(FRAGMENT_TAG, "onFragmentTabClickEven: " + viewPager.getCurrentItem());
        // Only index 1 triggers this: the app bar is expanded first, then the visible page reloads
        // through onLazyLoad.
        if (holder.index == 1) {
            resetAppBarOffset();
            refreshCurrentPage();
        }
    }

    public final void refreshCurrentPage() {
        if (fragments != null && viewPager != null) {
            // Each entry of fragments is cast to LazyFragment, so any page added in setupPages
            // must extend it.
            LazyFragment currentTab = (LazyFragment) fragments.get(viewPager.getCurrentItem());
            currentTab.onLazyLoad();
        }
    }

    // Expands the app bar again by clearing its scroll offset.
    public final void resetAppBarOffset() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appbarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appbarLayoutBehavior.getTopAndBottomOffset();
            // A negative offset means the bar is scrolled up; 0 puts it back at full height, and
            // the setter is skipped when it is already there.
            if (topAndBottomOffset != 0) {
                appbarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Logout clears the badge whatever the last TopicRedDotEvent said.
        infoTitleView.hideBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectFollowRedDotEvent(TopicRedDotEvent event) {
        // The badge follows the event's flag; infoTitleView must already have been set by
        // TabTitleAdapter.
        if (event.value) {
            infoTitleView.showBadge();
        } else {
            infoTitleView.hideBadge();
        }
    }


    public final void hookPlaceholder() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated so each created view is registered once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    public void addListener(RefreshStateListener listener) {
        listeners.add(listener);
        // The new listener gets the current flag right away, so a page created after a change
        // still matches it.
        listener.onRefreshStateChanged(refreshEnabled);
    }

    public interface RefreshStateListener {
        void onRefreshStateChanged(boolean enable);
    }

    /**
     * Only stores the flag; listeners receive it when they register through addListener.
     */
    public static void setRefreshEnabled(InformationFragment fragment, boolean enabled) {
        fragment.refreshEnabled = enabled;
    }

    public static boolean isRefreshEnabled(InformationFragment fragment) {
        return fragment.refreshEnabled;
    }

    /**
     * These static accessors let other classes in the package read and drive the fragment's
     * fields.
     */
    public static HashSet<RefreshStateListener> getListeners(InformationFragment fragment) {
        return fragment.listeners;
    }

    public static ViewPager getViewPager(InformationFragment fragment) {
        return fragment.viewPager;
    }

    public static List<Fragment> getFragments(InformationFragment fragment) {
        return fragment.fragments;
    }

    public static InformationTitleView getInfoTitleView(InformationFragment fragment) {
        return fragment.infoTitleView;
    }

    public static void resetAppBarStatic(InformationFragment fragment) {
        fragment.resetAppBarOffset();
    }
}
