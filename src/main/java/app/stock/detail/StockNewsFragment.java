/*
 * A pager tab that lists articles in a RecyclerView. It reloads them when the view is created, on
 * lazy load, and whenever an EmptyResponse is posted on the default EventBus. The articles list is
 * shared by reference with the adapter, so ArticlesCallback refills it in place through the static
 * accessors and then notifies the adapter. EventBus registration happens at the end of createView
 * and is undone in onDestroyView.
 */
package app.stock.detail;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.SingleTypeAdapter;
import app.stats.LazyFragment;
import app.ui.holder.StockChangeViewHolder;
import stock.model.Article;
import stock.model.EmptyResponse;
import android.support.v7.widget.SimpleItemAnimator;
import com.mellaren.kechuangban.R;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class StockNewsFragment extends LazyFragment {

  public RecyclerView recyclerView;
  public SingleTypeAdapter<Article> adapter;
  /**
   * Created in createView only if null, so the same list object survives view recreation and each
   * new adapter wraps it.
   */
  public List<Article> articles;
  public String stockId;

  // Accessors used by ArticlesCallback
  public static List<Article> getArticles(StockNewsFragment fragment) {
    return fragment.articles;
  }

  public static SingleTypeAdapter<Article> getAdapter(StockNewsFragment fragment) {
    return fragment.adapter;
  }

  public final void loadArticles() {
    // Passes stockId and a time of 0; ArticlesCallback writes the result back into this fragment.
    StockApi.fetchArticles(stockId, 0, new ArticlesCallback(this));
  }

  /**
   * MAIN thread mode delivers the event on the main thread, so the reload starts there.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStockChangeRefreshEvent(EmptyResponse response) {
    loadArticles();
  }

  public static StockNewsFragment newInstance(String stockId){
    StockNewsFragment fragment = new StockNewsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("stock_id", stockId);
    fragment.setArguments(bundle);
    return fragment;
  }

  public final void bindViews(View view) {
    recyclerView = view.findViewById(R.id.recyclerView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    // The adapter wraps the articles list, so createView must create that list before calling
    // bindViews.
    adapter = new SingleTypeAdapter<>(StockChangeViewHolder.class, articles);
    recyclerView.setAdapter(adapter);
    ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
  }

  @Override
  public void onLazyLoad() {
    Log.i("stockChange", "refresh: ");
    loadArticles();//重新刷新
    if (recyclerView != null && adapter != null) {
      if (adapter.getItemCount() > 0) {//新闻列表中有消息的话就滚动到第一条
        // The reload above is asynchronous, so this scroll acts on the items already in the list,
        // not on the new result.
        recyclerView.scrollToPosition(0);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // The key matches the one written by newInstance.
      stockId = bundle.getString("stock_id");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // This pairs with the register(this) call at the end of view creation.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View result = inflater.inflate(R.layout.fragment_stock_change, container, false);
    if (articles == null) {
      articles = new ArrayList<>();
    }
    bindViews(result);
    loadArticles();

    // Registering last means events only arrive once the list and adapter exist.
    EventBus.getDefault().register(this);
    return result;
  }
}
