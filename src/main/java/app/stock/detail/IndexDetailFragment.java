/*
 * Builds an index detail screen: a banner and quote header, a shared quote web view, and a pager
 * of one news tab and two rank tabs under a tab indicator. View creation runs bindViews,
 * setupPager, setupIndicator, fetchQuote and applyCurrentPage in that order, so each step finds
 * the views and lists the earlier ones set up. The package's listener and callback classes reach
 * this fragment's fields and actions through its static accessors. The web view comes from the
 * WebViewManager singleton, is attached to this screen's container, and is detached again when the
 * view is destroyed.
 */
package app.stock.detail;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.config.AppConfig;
import app.stats.LazyFragment;
import stock.model.EmptyResponse;
import stock.model.StockQuote;
import stock.pager.StockPagerAdapter;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.stock.QuoWebView;
import com.mellaren.kechuangban.stock.widgets.IndexTopInfoLayout;
import com.mellaren.kechuangban.stock.widgets.StockDetailBanner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class IndexDetailFragment extends LazyFragment {

  /**
   * Read from the arguments in onCreate. It is also passed to the web view, the quote request and
   * the news tab.
   */
  public String stockId;
  /**
   * Page index selected when the view is created; it is 0 when the argument is absent.
   */
  public int currentPage;
  /**
   * When true, applyCurrentPage posts a CollapseHeaderTask after selecting the page.
   */
  public boolean scrollToTop;

  public boolean firstLoad = true;
  /**
   * Parallel lists: entry n of titles labels entry n of fragments. The pager adapter holds these
   * same list objects, and IndexTabAdapter reads titles.
   */
  public List<String> titles;
  public List<Fragment> fragments;
  public Context context;
  public android.support.v4.app.FragmentManager fragmentManager;
  public MagicIndicator indicator;
  public AppBarLayout appBar;
  public com.mellaren.kechuangban.stock.widgets.StockDetailBanner banner;
  public IndexTopInfoLayout topInfoLayout;
  public ViewPager pager;
  public StockPagerAdapter pagerAdapter;
  /**
   * Set in bindViews only when the app bar's layout behavior is an AppBarLayout.Behavior.
   */
  public AppBarLayout.Behavior appBarBehavior;

  public RelativeLayout contentLayout;
  public FrameLayout webContainer;
  public View toTopButton;

  public String logTag = "IndexDetailFragment";

  // Accessors used by the helper classes of this package
  public static RelativeLayout getContentLayout(IndexDetailFragment fragment) {
    return fragment.contentLayout;
  }

  public static AppBarLayout.Behavior getAppBarBehavior(IndexDetailFragment fragment) {
    return fragment.appBarBehavior;
  }

  public static View getToTopButton(IndexDetailFragment fragment) {
    return fragment.toTopButton;
  }

  public static void triggerLoadData(IndexDetailFragment fragment) {
    fragment.loadData();
  }

  public static List<String> getTitles(IndexDetailFragment fragment) {
    return fragment.titles;
  }

  public static ViewPager getPager(IndexDetailFragment fragment) {
    return fragment.pager;
  }

  public static void triggerFetchQuote(IndexDetailFragment fragment) {
    fragment.fetchQuote();
  }

  public static void triggerResetAppBar(IndexDetailFragment fragment) {
    fragment.resetAppBarOffset();
  }

  public static List<Fragment> getFragments(IndexDetailFragment fragment) {
    return fragment.fragments;
  }

  public static void showQuoteOf(IndexDetailFragment fragment, StockQuote quote) {
    fragment.showQuote(quote);
  }

  @Override
  public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The lists are created before bindViews and setupPager because the pager adapter is built
    // around these exact list objects.
    View result = layoutInflater.inflate(R.layout.fragment_index_detail, viewGroup, false);
    context = getContext();
    fragments = new ArrayList<>();
    titles = new ArrayList<>();

    bindViews(result);
    setupPager();
    setupIndicator();
    fetchQuote();
    applyCurrentPage();

    return result;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // newInstance writes these arguments. Without arguments the fields keep their defaults: null,
    // 0 and false.
    Bundle bundle = getArguments();
    if (bundle != null) {
      stockId = bundle.getString("stock_id");
      currentPage = bundle.getInt("current_page", 0);
      scrollToTop = bundle.getBoolean("totop", false);
    }
  }

  /**
   * The keys must match the ones read back in onCreate(Bundle).
   */
  public static IndexDetailFragment newInstance(final String id, final int page, final boolean top) {
    IndexDetailFragment result = new IndexDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("stock_id", id);
    bundle.putInt("current_page", page);
    bundle.putBoolean("totop", top);
    result.setArguments(bundle);
    return result;
  }

  public final void bindViews(final View parent) {
    banner = parent.findViewById(R.id.banner);
    topInfoLayout = parent.findViewById(R.id.info_layout);
    toTopButton = parent.findViewById(R.id.totop_btn);
    // Clicks on the top button are handled by an ExpandClickListener built with this fragment.
    toTopButton.setOnClickListener(new ExpandClickListener(this));

    contentLayout = parent.findViewById(R.id.content_layout);
    indicator = parent.findViewById(R.id.indicator);
    appBar = parent.findViewById(R.id.appbar);
    pager = parent.findViewById(R.id.pager);
    webContainer = parent.findViewById(R.id.quotation_layout);

    // refreshWebView adds the web view to webContainer, so it runs only after the container has
    // been found.
    refreshWebView();

    fragmentManager = getChildFragmentManager();
    setupBanner();

    // The behavior is read from the app bar's CoordinatorLayout params, and a NoDragAppBarCallback
    // is set as its drag callback.
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
    CoordinatorLayout.Behavior behavior = params.getBehavior();
    if (behavior instanceof AppBarLayout.Behavior) {
      appBarBehavior = (AppBarLayout.Behavior) behavior;
      appBarBehavior.setDragCallback(new NoDragAppBarCallback(this));
    }
  }

  public final void setupPager() {
    // Clearing first keeps the two lists aligned if setup runs again. The adapter is created once
    // and then reused with the same list references.
    fragments.clear();
    titles.clear();

    if (pagerAdapter == null) {
      pagerAdapter = new StockPagerAdapter(getChildFragmentManager(), fragments, titles);
      pager.setAdapter(pagerAdapter);
    } else {
      pagerAdapter.notifyDataSetChanged();
    }
    // add fragments
    fragments.add(StockNewsFragment.newInstance(stockId));
    titles.add("科创板异动");
    fragments.add(RankFragment.newInstance("type_up_rank"));
    titles.add("科创板涨幅榜");
    fragments.add(RankFragment.newInstance("type_down_rank"));
    titles.add("科创板跌幅榜");

    // The final notify lets the adapter see the three pages. The order of the adds sets the tab
    // order: news at 0, up rank at 1, down rank at 2.
    pagerAdapter.notifyDataSetChanged();
  }

  public final void setupBanner() {
    banner.setBannerClickLisenter(new BannerClickListener(this));
  }

  public final void setupIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator(context);
    commonNavigator.setScrollPivotX(0.65f);
    commonNavigator.setAdjustMode(true);
    // IndexTabAdapter reads titles, which setupPager has already filled.
    commonNavigator.setAdapter(new IndexTabAdapter(this));
    indicator.setNavigator(commonNavigator);
    // The bind links page changes in the pager to the indicator, so the pager adapter must already
    // be set.
    ViewPagerHelper.bind(indicator, getPager(this));
  }

  @Override
  public void onPause() {
    super.onPause();
    // The web view is already attached from bindViews, so onResume attaches it again only after onPause has
    // cleared firstLoad.
    firstLoad = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!firstLoad) refreshWebView();
  }

  @Override
  public void onDestroyView() {
    // The shared web view outlives this screen, so it is detached from the container here.
    QuoWebView webView = WebViewManager.getInstance().getQuoWebView();
    // The parent check leaves the shared view alone if refreshWebView on another screen has
    // already moved it into a different container.
    if (webView != null && webContainer != null && webView.getParent() == webContainer) {
      webContainer.removeView(webView);
    }
    super.onDestroyView();
  }

  public final void refreshWebView() {
    // The view is first removed from any current parent, because a view can have only one parent
    // and addView would throw otherwise.
    WebViewManager.getInstance().drawIndex();
    QuoWebView webView = WebViewManager.getInstance().getQuoWebView();
    if (webView != null) {
      ViewParent parent = webView.getParent();
      if (parent != null) {
        ((ViewGroup) parent).removeView(webView);
      }

      webView.setStockId(stockId);
      webContainer.addView(webView);
      // Data is loaded only after the view is attached and its stock id is set.
      loadWebData();
    }
  }

  public final void loadWebData() {
    String kpbUrl = "https://"+AppConfig.kpbHost;
    String kpb3Url = "https://"+AppConfig.kpb3Host;
    WebViewManager.getInstance().evaluateIndexJs("getData('" + stockId + "','" + kpbUrl +"','"+ kpb3Url + "')");
  }

  public final void applyCurrentPage() {
    // The indicator is told the page directly, and then the pager moves. The collapse task is
    // posted to the content layout's queue, so it runs after this method returns.
    indicator.onPageSelected(currentPage);
    pager.setCurrentItem(currentPage);
    if (scrollToTop) contentLayout.post(new CollapseHeaderTask(this));
  }

  public final void resetAppBarOffset() {
    // An offset of 0 puts the app bar back at its fully expanded position.
    appBarBehavior.setTopAndBottomOffset(0);
  }

  public final void fetchQuote() {
    // Requests the listed fields for stockId from the index endpoint. HeaderDataCallback receives
    // the resulting StockQuote.
    StockApi.fetchIndexBasic("name,last,diff,change,open,high,tr,low,amt,mc,status,preclose", stockId, new HeaderDataCallback(this));
  }

  public final void loadData() {
    fetchQuote();
    loadWebData();
    // StockNewsFragment subscribes to EmptyResponse on the default EventBus and reloads its
    // articles when this event is posted.
    EventBus.getDefault().post(new EmptyResponse());
  }

  public final void showQuote(final StockQuote quote) {
    // The quote must be non-null, since its name is read for the banner title.
    topInfoLayout.setStock(stockId, quote);
    banner.setIndexTitle(quote.name);
  }
}
