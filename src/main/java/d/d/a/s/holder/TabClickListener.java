/*
 * Opens the full result list for one category: maps the tab's Chinese display name to a search
 * type key and starts SearchListActivity with that key and the tab's keyword.
 */
package d.d.a.s.holder;

import android.view.View;

import com.mellaren.kechuangban.search.SearchListActivity;

public class TabClickListener implements View.OnClickListener {
    public final TabHolder holder;

    public TabClickListener(TabHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // telegram is the default for any name not in the switch; for example, the stock tab name
        // maps to "stock" and the news tab name to "depth".
        String searchType = "telegram";
        switch (holder.getItem().tabName) {
            case "电报":
                searchType = "telegram";
                break;
            case "资讯":
                searchType = "depth";
                break;
            case "股票":
                searchType = "stock";
                break;
            case "话题":
                searchType = "subject";
                break;
        }
        SearchListActivity.startSearchWithKeywords(holder.getContext(), searchType,holder.getItem().keyword);
    }
}
