/*
 * Builds and drives a stock detail screen. createView binds the views, starts three requests
 * (quote, shadow stocks and weather), and builds four tab pages with their indicator. The callback
 * classes answer by calling the static helpers at the end, which reach into this fragment's fields
 * and methods. One web view obtained from WebViewManager is moved into chartContainer on bind, on
 * reload and on every resume after the first stop, and each attach asks its script to fetch data
 * for stockId. stockInfo holds the last quote and feeds the banner, the top info view and the
 * detail popup.
 */
package app.stock.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.stock.StockQuoWebView;
import com.mellaren.kechuangban.stock.widgets.ListingProcessView;
import com.mellaren.kechuangban.stock.widgets.RedStationDescLayout;
import com.mellaren.kechuangban.stock.widgets.StockDetailBanner;
import com.mellaren.kechuangban.stock.widgets.StockTopInfoLayout;

import app.adapter.SingleTypeAdapter;
import app.stats.LazyFragment;
import app.config.AppConfig;
import app.ui.holder.ShadowViewHolder;
import stock.model.CheckItem;
import stock.model.RelatedStock;
import stock.model.StockQuote;
import stock.model.WeatherResponse;
import stock.pager.StockPagerAdapter;
import app.stock.ui.listeners.StockDescWindow;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StockDetailFragment extends LazyFragment {

    /**
     * Cleared in onStop. onResume re-attaches the web view only after that, because the first attach already
     * happens in bindViews.
     */
    public boolean firstResume = true;

    /**
     * Read from the arguments in onCreate, then passed to every request, to each tab page and to
     * the web view.
     */
    public String stockId;

    public RelativeLayout contentLayout;
    public AppBarLayout appBarLayout;
    public MagicIndicator tabIndicator;
    public AppBarLayout.Behavior appBarBehavior;
    public ViewPager viewPager;
    /**
     * fragments and titles are parallel lists, index for index. The pager adapter and the tab
     * adapter both read them, so they must be refilled together.
     */
    public List<Fragment> fragments;
    public List<String> titles;
    public FrameLayout chartContainer;
    public StockPagerAdapter pagerAdapter;
    public List<RelatedStock> listingItems;
    public RecyclerView recyclerView;
    public LinearLayout quoteLayout;
    public LinearLayout bottomLayout;
    public LinearLayout weatherLayout;
    public ImageView weatherBadge;
    public ImageView weatherIcon;
    public RedStationDescLayout redStationDesc;
    public TextView weatherText;
    public TextView tempText;
    public LinearLayout listingLayout;
    public View infoView;
    public View overlay;
    public SingleTypeAdapter<RelatedStock> recyclerAdapter;
    public Context hostContext;
    public StockTopInfoLayout topInfoLayout;
    public StockDescWindow popup;
    public LottieAnimationView loadingAnimation;
    public StockDetailBanner banner;
    /**
     * Set to an empty quote in createView and replaced by each successful quote response through
     * setStockInfo.
     */
    public StockQuote stockInfo;

    public static StockDetailFragment newInstance(String stockId) {
        Bundle args = new Bundle();
        // The id is stored under "stock_id", which onCreate reads back. Without arguments stockId stays
        // null.
        args.putString("stock_id", stockId);
        StockDetailFragment fragment = new StockDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            stockId = args.getString("stock_id");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_stock_detail, container, false);
        hostContext = getContext();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        stockInfo = new StockQuote();
        // bindViews must run first because the calls after it use the views it finds.
        // attachWebView inside it needs stockId, which onCreate has already set.
        bindViews(root);
        showContent();
        loadAllData();
        // initTabPages fills titles before initTabs, whose tab adapter counts tabs from titles.
        initTabPages();
        initTabs();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!firstResume) {
            attachWebView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        firstResume = false;
        WebViewManager.getInstance().drawStock();
    }

    /**
     * Looks up every view from the inflated layout and wires the listeners. Order matters wherever
     * a step uses an earlier lookup.
     */
    public final void bindViews(View root) {
        contentLayout = root.findViewById(R.id.stock_detail_content);
        loadingAnimation = root.findViewById(R.id.loading_animation);
        loadingAnimation.setVisibility(View.GONE);
        redStationDesc = root.findViewById(R.id.stock_detail_weather_desc);
        overlay = root.findViewById(R.id.stock_detail_overlay);
        banner = root.findViewById(R.id.acrylic_banner);
        weatherLayout = root.findViewById(R.id.stock_detail_weather_layout);
        weatherIcon = root.findViewById(R.id.stock_detail_weather_icon);
        weatherText = root.findViewById(R.id.stock_detail_weather_text);
        tempText = root.findViewById(R.id.stock_detail_weather_temp);
        weatherBadge = root.findViewById(R.id.stock_detail_weather_badge);
        recyclerView = root.findViewById(R.id.stock_detail_related);
        quoteLayout = root.findViewById(R.id.stock_detail_quote_layout);
        // initListing needs recyclerView, which is found just above.
        initListing();
        bottomLayout = root.findViewById(R.id.stock_detail_bottom_layout);
        chartContainer = root.findViewById(R.id.fragment_container);
        // The container is emptied before the shared web view is added to it.
        chartContainer.removeAllViews();
        attachWebView();
        infoView = root.findViewById(R.id.stock_detail_reload_layout);
        root.findViewById(R.id.stock_detail_reload_button).setOnClickListener(new ReloadClickListener(this));
        tabIndicator = root.findViewById(R.id.tabs_indicator);
        appBarLayout = root.findViewById(R.id.appbar);
        topInfoLayout = root.findViewById(R.id.stock_detail_top_info);
        viewPager = root.findViewById(R.id.view_pager);
        listingLayout = root.findViewById(R.id.stock_detail_quote_listing);
        // bindListeners needs topInfoLayout, overlay and banner, all found above.
        bindListeners();

        // The behavior is read from the app bar's CoordinatorLayout params. appBarBehavior is set,
        // and given the drag callback, only when that behavior is an AppBarLayout.Behavior;
        // otherwise it stays null.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            appBarBehavior = (AppBarLayout.Behavior) behavior;
            appBarBehavior.setDragCallback(new AppBarDragListener(this));
        }

    }

    public final void showStockPopup() {
        // Requests the same quote fields as requestQuoteData except unlisted and pe_rate, and
        // answers through a QuoteCallback.
        StockApi.fetchStockBasic("name,last,diff,change,open,high,tr,low,change_3,up_px,down_px,entrust_rate,qrr,ttm_pe,change_5,av_px,amp,shares,mc,pe,bps,vol,amt,tso,cmc,pb,status,preclose",
                stockId, new QuoteCallback(this));
    }

    public final void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    public final void collapseAppBar() {
        // Sets the app bar behavior's top-and-bottom offset to 0, which needs appBarBehavior to
        // have been set in bindViews.
        appBarBehavior.setTopAndBottomOffset(0);
    }

    /**
     * Used for unlisted stocks: the quote header, the chart container and the overlay are all
     * hidden.
     */
    public final void hideTopViews() {
        topInfoLayout.setVisibility(View.GONE);
        chartContainer.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
    }

    public final void updateBanner() {
        // Reads stockInfo.name, so it must run after the stored quote has been updated.
        banner.setTitles(stockInfo.name, stockId);
    }

    public final void initListing() {
        listingItems = new ArrayList<>();
        // The related-stocks row scrolls horizontally and is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new SingleTypeAdapter<>(ShadowViewHolder.class);
        recyclerView.setAdapter(recyclerAdapter);
    }

    public final void initTabPages() {
        // Both lists are cleared and refilled with four new pages on each call. The adapter is
        // created only the first time; later calls just refill the lists.
        fragments.clear();
        titles.clear();
        fragments.add(TopicFragment.newInstance(stockId));
        titles.add("资讯");
        fragments.add(AnnouncementFragment.newInstance(stockId));
        titles.add("公告");
        // The last two pages are both web pages for stockId, told apart by the numbers 2 and 3.
        fragments.add(StockWebFragment.newInstance(stockId, 2));
        titles.add("简况");
        fragments.add(StockWebFragment.newInstance(stockId, 3));
        titles.add("财务");

        if (pagerAdapter == null) {
            pagerAdapter = new StockPagerAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    public final void initTabs() {
        tabIndicator.setBackgroundColor(getResources().getColor(R.color.myColorPrimary));
        CommonNavigator commonNavigator = new CommonNavigator(hostContext);
        // Adjust mode spreads the tab titles across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new StockTabAdapter(this));
        tabIndicator.setNavigator(commonNavigator);
        // Binding links page swipes to the indicator, so the selected tab follows the pager.
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    public final void bindListeners() {
        topInfoLayout.setStockTopClickLinsener(new TopInfoClickListener(this));
        overlay.setOnClickListener(new ActionClickListener(this));
        banner.setBannerClickLisenter(new BannerActionListener(this));
    }

    public final void callWebGetData() {
        String primaryUrl = "https://" + AppConfig.primaryHost;
        String secondaryUrl = "https://" + AppConfig.secondaryHost;
        WebViewManager.getInstance().evaluateStockJs("getData('" + stockId + "','" + primaryUrl + "','" + secondaryUrl + "')");
    }

    public final void requestQuoteData() {
        StockApi.fetchStockBasic("name,last,diff,change,open,high,tr,low,change_3,up_px,down_px,entrust_rate,qrr,ttm_pe,change_5,av_px,amp,shares,mc,pe,bps,vol,amt,tso,cmc,pb,status,preclose,unlisted,pe_rate",
                stockId, new StockDetailCallback(this));
    }

    public final void loadAllData() {
        // Starts three independent requests, each with its own callback: the quote, the shadow
        // stocks and the weather.
        requestQuoteData();
        StockApi.fetchShadowStocks(stockId, new ShadowStocksCallback(this));
        StockApi.fetchWeather(stockId, new WeatherCallback(this));
    }

    public final void hideContent() {
        // Called through hideContentFor when every quote request finishes.
        contentLayout.setVisibility(View.GONE);
    }

    public final void attachWebView() {
        WebViewManager manager = WebViewManager.getInstance();
        manager.drawStock();
        StockQuoWebView stockWebView = manager.getStockWebView();
        // If the manager has no web view, nothing is attached and no script runs.
        if (stockWebView != null) {
            ViewGroup parent = (ViewGroup) stockWebView.getParent();
            // A view can have only one parent, so the shared web view is taken out of its previous
            // container first; otherwise addView throws.
            if (parent != null) {
                parent.removeView(stockWebView);
            }
            stockWebView.setStockId(stockId);
            chartContainer.addView(stockWebView);
            // The script call comes after the view is in place and tagged with stockId.
            callWebGetData();
        }
    }

    public final void showDetailPopup() {
        // Returns without a popup when stockInfo is null. createView sets it non-null, but
        // setStockInfo stores whatever response it is given.
        if (stockInfo == null) {
            return;
        }

        // The window is built once with the quote current at that moment. Later taps reuse it and
        // only call show.
        if (popup == null) {
            popup = new StockDescWindow(hostContext, 0, stockInfo);
        }

        popup.show(topInfoLayout, 0, 0);
        // After the window is shown, a fresh quote request is sent with QuoteCallback.
        showStockPopup();
    }

    public final void showRedStationDesc(String desc) {
        // The given text goes into the description layout, which is then anchored to the weather
        // badge at offset 0,0.
        redStationDesc.setTvDesc(desc);
        redStationDesc.showAt(weatherBadge, 0, 0);
    }

    /**
     * Flags the steps, then renders one ListingProcessView per item in list order. An empty list
     * skips both loops and just clears listingLayout.
     */
    public final void showListing(List<CheckItem> items) {
        int size = items.size();
        // Flags are set in a separate first pass because an item's pinned flag is set while
        // visiting the next item, so that item's view must not be built earlier.
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                items.get(0).selected = true;
            }

            // A single-item list gets both selected and enabled set.
            if (i == items.size() - 1) {
                items.get(items.size() - 1).enabled = true;
            }

            // a step that is not passed marks the step before it
            if (!items.get(i).checked) {
                // Example: checked values true, true, false, false mark items 1 and 2 as
                // pinned. An unchecked item 0 marks nothing.
                if (i > 0) {
                    items.get(i - 1).pinned = true;
                }
            }
        }

        // Old step views are removed so that repeated responses do not stack.
        listingLayout.removeAllViews();

        for (int i = 0; i < size; i++) {
            ListingProcessView processView = new ListingProcessView(getContext());
            processView.setStatus(items.get(i));
            listingLayout.addView(processView);
        }

    }

    public final void showWeather(WeatherResponse response) {
        // No response, no weather data or a blank status hides the whole weather row and leaves
        // the badge listener unset.
        if (response == null || response.weatherData == null || StringUtils.isBlank(response.weatherData.weatherStatus)) {
            weatherLayout.setVisibility(View.GONE);
            return;
        }

        // The listener captures this response, so a tap shows the description from the latest
        // weather answer.
        weatherBadge.setOnClickListener(new WeatherClickListener(this, response));
        tempText.setText(response.weatherData.instructions);
        String weather = "";
        // The sunny icon is the default. The second status string keeps it, and a status matching
        // none of the three strings gets an empty label with that icon.
        int iconId = R.drawable.weather_sunny;
        if ("多云".equals(response.weatherData.weatherStatus)) {
            weather = "多云";
            iconId = R.drawable.weather_cloudy;
        } else if ("晴".equals(response.weatherData.weatherStatus)) {
            weather = "晴";
        } else if ("阴".equals(response.weatherData.weatherStatus)) {
            weather = "阴";
            iconId = R.drawable.weather_overcast;
        }

        weatherText.setText(weather);
        weatherIcon.setImageResource(iconId);
    }

    public final void loadListing() {
        // Requests the listing steps; ListingCallback renders them through showListing.
        StockApi.fetchCourse(stockId, new ListingCallback(this));
    }

    public final void refreshView(StockQuote stockInfo) {
        Log.i("stockDetail", "refreshView: ");
        // Passes stockId along with the quote to the top info layout.
        topInfoLayout.setStock(stockInfo, stockId);
    }

    /**
     * The static helpers from here on let the callback and listener classes read fields and call
     * methods of a given fragment.
     */
    public static LinearLayout getQuoteLayout(StockDetailFragment fragment) {
        return fragment.quoteLayout;
    }

    public static List getListingItems(StockDetailFragment fragment) {
        return fragment.listingItems;
    }

    public static void hideContentFor(StockDetailFragment fragment) {
        fragment.hideContent();
    }

    public static void reloadFor(StockDetailFragment fragment) {
        fragment.reloadData();
    }

    public final void reloadData() {
        // Reruns the three requests, re-attaches the web view and refills the tab pages, in that
        // order.
        loadAllData();
        attachWebView();
        initTabPages();
    }

    public static List getTitles(StockDetailFragment fragment) {
        return fragment.titles;
    }

    public static ViewPager getViewPager(StockDetailFragment fragment) {
        return fragment.viewPager;
    }

    public static void showDetailPopupFor(StockDetailFragment fragment) {
        fragment.showDetailPopup();
    }

    public static void loadQuoteFor(StockDetailFragment fragment) {
        fragment.requestQuoteData();
    }

    public static void collapseAppBarFor(StockDetailFragment fragment) {
        fragment.collapseAppBar();
    }

    public static SingleTypeAdapter getRecyclerAdapter(StockDetailFragment fragment) {
        return fragment.recyclerAdapter;
    }

    public static StockDescWindow getPopup(StockDetailFragment fragment) {
        return fragment.popup;
    }

    public static LinearLayout getWeatherLayout(StockDetailFragment fragment) {
        return fragment.weatherLayout;
    }

    public static View getInfoView(StockDetailFragment fragment) {
        return fragment.infoView;
    }

    public static StockQuote getStockInfo(StockDetailFragment fragment) {
        return fragment.stockInfo;
    }

    public static StockQuote setStockInfo(StockDetailFragment fragment, StockQuote stockInfo) {
        // Stores the quote and returns the same object.
        fragment.stockInfo = stockInfo;
        return stockInfo;
    }

    public static void refreshViewFor(StockDetailFragment fragment, StockQuote stockInfo) {
        fragment.refreshView(stockInfo);
    }

    public static void updateBannerFor(StockDetailFragment fragment) {
        fragment.updateBanner();
    }

    public static void hideTopViewsFor(StockDetailFragment fragment) {
        fragment.hideTopViews();
    }

    public static void loadListingFor(StockDetailFragment fragment) {
        fragment.loadListing();
    }

    public static void showListingFor(StockDetailFragment fragment, List items) {
        fragment.showListing(items);
    }

    public static void showRedStationDescFor(StockDetailFragment fragment, String redStationDesc) {
        fragment.showRedStationDesc(redStationDesc);
    }

    public static void showWeatherFor(StockDetailFragment fragment, WeatherResponse response) {
        fragment.showWeather(response);
    }
}
