/*
 * On a history chip tap, records the keyword again in SearchHistory, then posts a
 * KeywordSearchEvent with the same text on the default EventBus for any subscriber to handle.
 * History is updated before the event goes out.
 */
package d.d.a.s.holder;

import android.view.View;

import app.search2.SearchHistory;
import d.d.a.s.event.KeywordSearchEvent;
import d.d.a.s.model.HistoryKeyword;
import org.greenrobot.eventbus.EventBus;

public class KeywordClickListener implements View.OnClickListener {
    public final HistoryHolder historyHolder;
    public final HistoryKeyword keyword;

    public KeywordClickListener(HistoryHolder dataHolder, HistoryKeyword keyword) {
        this.historyHolder = dataHolder;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        SearchHistory.addKeyword(keyword.keyword);

        EventBus.getDefault().post(new KeywordSearchEvent(keyword.keyword));
    }
}
