/*
 * Opens a detail screen for one security code. The static starters put the code, a start page and
 * a scroll-to-top flag into the launch intent. onCreate then reads them back, decides whether the
 * code is an index, and attaches the matching fragment to the content container. readExtras must
 * run before initPage, because the index check and the fragment arguments read the fields it
 * fills. Index codes get a fragment built from all three extras. Any other code gets a fragment
 * built from the code alone, and an analytics page event is sent for it.
 */
package com.mellaren.kechuangban.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.FragmentManager;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;

import app.stock.detail.IndexDetailFragment;
import app.stock.detail.StockDetailFragment;
import app.util.AnalyticsUtils;

public class StockDetailActivity extends SwipeBackActivity {

    public FragmentManager fragmentManager;
    public String stockId = "";
    public int page;
    public boolean isIndex;
    public boolean scrollToTop;

    public static void start(Context context, String stockId) {
        StockDetailActivity.startAtPage(context, stockId, 0);
    }

    public static void startAtPage(Context context, String stockId, int page) {
        startWithOptions(context, stockId, page, false);
    }

    /**
     * A non-Activity context such as an application or service context can only start an activity
     * in a new task, so NEW_TASK is added there, together with CLEAR_TOP. An Activity context
     * launches into its own task with no extra flags.
     */
    public static void startWithOptions(Context context, String stockId, int page, boolean totop) {

        Intent intent = new Intent(context, StockDetailActivity.class);
        intent.setClass(context, StockDetailActivity.class);
        intent.putExtra("bundle_stock_id", stockId);
        intent.putExtra("current_page", page);
        intent.putExtra("totop", totop);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_detail);
        fragmentManager = getSupportFragmentManager();
        // The order matters here: readExtras fills stockId, page and scrollToTop, and initPage
        // reads all three.
        readExtras();
        initPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentManager = null;
    }

    /**
     * A fragment already in the container, for example one restored after the activity is
     * recreated, is reused and only added if it is not yet attached, so the screen never holds two
     * copies. The cast assumes the fragment in the container matches the current isIndex.
     */
    public final void showFragment() {
        if (isIndex) {
            IndexDetailFragment fragment = (IndexDetailFragment) fragmentManager.findFragmentById(R.id.content_container);
            if (fragment == null) fragment = IndexDetailFragment.newInstance(stockId, page, scrollToTop);
            if (!fragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.content_container, fragment).commit();
            }
        } else {
            AnalyticsUtils.trackMarketPage(this, "个股行情页");
            StockDetailFragment fragment = (StockDetailFragment) fragmentManager.findFragmentById(R.id.content_container);
            if (fragment == null) fragment = StockDetailFragment.newInstance(stockId);
            if (!fragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.content_container, fragment).commit();
            }
        }
    }

    public final void initPage() {
        isIndex = isIndexStock();
        showFragment();
    }

    /**
     * This is a case-insensitive prefix test. "SH000001" lowers to "sh000001", which starts with
     * "sh00", so it is true; "sz300750" is false. An empty id is false, so it gets the stock
     * fragment.
     */
    public final boolean isIndexStock() {
        return stockId.toLowerCase().startsWith("sh00") || stockId.toLowerCase().startsWith("sz39");
    }

    /**
     * Without extras, the field defaults stay in place: stockId "", page 0 and scrollToTop false.
     * The keys must match those written in startWithOptions.
     */
    public final void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stockId = extras.getString("bundle_stock_id", "");
            page = extras.getInt("current_page", 0);
            scrollToTop = extras.getBoolean("totop",false);
        }
    }


}
