/*
 * Shows the saved search history as a wrapping row of keyword chips with a clear button. Each bind
 * reloads the list from SearchHistory and shows the whole section or hides it depending on whether
 * the list is empty. It then rebuilds one KeywordsTextView per keyword in the FlexboxLayout and
 * reattaches the listeners. A chip tap goes to KeywordClickListener. The clear button goes to
 * ClearHistoryClickListener, which empties storage and calls collapse. The Boolean item is never
 * read; only stored history drives the bind.
 */
package d.d.a.s.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.search2.SearchHistory;
import app.util.DensityUtils;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.search.widgets.KeywordsTextView;
import com.google.android.flexbox.FlexboxLayout;
import d.d.a.s.model.HistoryKeyword;

import java.util.ArrayList;

@ItemLayout(R.layout.view_holder_search_history)
public class HistoryHolder extends BaseViewHolder<Boolean> {
    public FlexboxLayout keywordsLayout;
    public LinearLayout clearButton;
    public RelativeLayout historyContainer;

    public HistoryHolder(View itemView, final BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        historyContainer = itemView.findViewById(R.id.container_history);
        clearButton = itemView.findViewById(R.id.button_clear_history);
        keywordsLayout = itemView.findViewById(R.id.layout_history);
    }

    /**
     * 获取历史搜索数据
     */
    public final void dealHistoryData() {
        // Read fresh on every bind, so keywords added or cleared since the last bind show up on
        // the next rebind.
        ArrayList<String> keywords = SearchHistory.loadList();
        Log.d("SearchHistoryHolder","dealHistoryData list="+keywords.toString());
        if(keywords.size()>0){
            showHistory();
        }else{
            hideHistory();
        }
        // Old chips are removed first because the holder can be rebound; without this, the same
        // keywords would pile up on each bind.
        keywordsLayout.removeAllViews();

        // Chips follow list order; a stored list [a, b] yields chip a, then chip b.
        for (int i = 0; i < keywords.size(); i++) {
            HistoryKeyword kw = new HistoryKeyword();
            kw.keyword = keywords.get(i);
            Log.d("SearchHistoryHolder","dealHistoryData list="+keywords.get(i)+",i="+i);
            keywordsLayout.addView(createKeywordView(itemView.getContext(), kw));
        }
        // Set on every bind; each call replaces the previous listener on the button.
        clearButton.setOnClickListener(new ClearHistoryClickListener(this));

    }
    public final void hideHistory(){
        historyContainer.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        keywordsLayout.setVisibility(View.GONE);
    }
    public final void showHistory(){
        historyContainer.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.VISIBLE);
        keywordsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Static entry used by ClearHistoryClickListener. It only hides the views and leaves the chips
     * in place until the next dealHistoryData.
     */
    public static void collapse(HistoryHolder holder) {
        holder.hideHistory();
    }

    @Override
    public void bind(Boolean item, int position) {
        dealHistoryData();
    }

    /**
     * Builds one chip: keyword text, a listener tied to this holder and keyword, and wrap-content
     * flex params with margins.
     */
    public final View createKeywordView(Context context, HistoryKeyword keyword) {
        KeywordsTextView view = new KeywordsTextView(context);
        view.setText(keyword.keyword);
        view.setOnClickListener(new KeywordClickListener(this, keyword));
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int marginHorizontal = DensityUtils.dipToPx(getContext(), 6.0F);
        int marginVertical = DensityUtils.dipToPx(getContext(), 8.0F);
        // Top margin 8dp and bottom 0, so the space between wrapped rows comes only from each
        // chip's top margin; the sides get 6dp each.
        layoutParams.setMargins(marginHorizontal, marginVertical, marginHorizontal, 0);
        view.setLayoutParams(layoutParams);
        return view;
    }
}
