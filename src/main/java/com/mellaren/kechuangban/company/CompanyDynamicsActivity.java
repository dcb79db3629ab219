/*
 * Shows company dynamics as swipeable pages under a tab indicator, opening on the page index
 * passed in the launch intent. onCreate finds the views and then starts a load through CompanyApi,
 * handing a DynamicsCallback this activity and the requested index. The lists, the index and the
 * two setup steps are reachable from outside through static accessors. setupFragments must run
 * before setupIndicator, because setupIndicator moves the pager to currentIndex and needs the
 * adapter's pages in place.
 */
package com.mellaren.kechuangban.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.base.BaseActivity;

import app.company.ui.BackClickListener;
import app.company.ui.CompanyApi;
import app.company.ui.CompanyDynamicsFragment;
import app.company.ui.DynamicsCallback;
import app.company.ui.DynamicsTabAdapter;
import app.company.model.ProcessItem;
import app.information.adapter.InformationPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CompanyDynamicsActivity extends BaseActivity {
    public String TAG = "CompanyDynamicsActivity";
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public ImageView backButton;
    public List<Fragment> fragments;
    /**
     * Drives the pages: setupFragments builds one fragment per item, in list order.
     */
    public List<ProcessItem> dynamicsList = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Index of the page to open first; it is written only through setCurrentIndex and read by
     * setupIndicator.
     */
    public int currentIndex;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_dynamics);
        initView();
        initExtra();

    }
    public final void setupIndicator(){
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the tabs are not stretched to share the indicator's width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new DynamicsTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // For example, with three items and currentIndex 2 the third page opens; this relies on
        // the adapter already set by setupFragments.
        viewPager.setCurrentItem(currentIndex);
    }
    private void initView(){
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) findViewById(R.id.dynamicsViewPager);
        backButton = (ImageView) findViewById(R.id.backImg);
        backButton.setOnClickListener(new BackClickListener(this));
    }
    public final void setupFragments(){
        // A fresh list and adapter are built on each call, so calling it again replaces all pages;
        // an empty dynamicsList gives a pager with no pages.
        fragments = new ArrayList<>();
        for(int i = 0; i < dynamicsList.size(); i++){
            fragments.add(CompanyDynamicsFragment.newInstance(dynamicsList.get(i)));
        }
        InformationPagerAdapter adapter = new InformationPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
    }
    private void initExtra(){
        Intent intent = getIntent();
        // This local shadows the field, so the field is not set here; the index, 0 when the extra
        // is absent, only goes on to the callback.
        int currentIndex = intent.getIntExtra("current_index",0);
        loadDynamics(currentIndex);
    }
    public final void loadDynamics(final int currentIndex){
        // The requested index travels inside the callback rather than being stored on the
        // activity.
        CompanyApi.loadDclrStates(new DynamicsCallback(this,currentIndex));
    }
    public static void start(Context context,int currentIndex){
        Intent intent = new Intent(context,CompanyDynamicsActivity.class);
        // The key must match the one read in initExtra.
        intent.putExtra("current_index",currentIndex);
        context.startActivity(intent);
    }

    /**
     * Static access for the callback and the tab adapter of app.company.ui.
     */
    public static List<String> getTitles(CompanyDynamicsActivity activity) {
        return activity.titles;
    }

    public static List<ProcessItem> getDynamicsList(CompanyDynamicsActivity activity) {
        return activity.dynamicsList;
    }

    /**
     * Has to be called before setupIndicator for the value to take effect.
     */
    public static void setCurrentIndex(CompanyDynamicsActivity activity, int currentIndex) {
        activity.currentIndex = currentIndex;
    }

    public static ViewPager getViewPager(CompanyDynamicsActivity activity) {
        return activity.viewPager;
    }

    public static String getTag(CompanyDynamicsActivity activity) {
        return activity.TAG;
    }

    public static void setupFragments(CompanyDynamicsActivity activity) {
        activity.setupFragments();
    }

    public static void setupIndicator(CompanyDynamicsActivity activity) {
        activity.setupIndicator();
    }
}
