/*
 * Clears the stored search history by saving an empty list, then hides the history section of the
 * holder it was created with.
 */
package d.d.a.s.holder;

import android.view.View;

import app.search2.SearchHistory;

import java.util.ArrayList;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final HistoryHolder holder;

    public ClearHistoryClickListener(HistoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only storage is emptied here; the keyword chips stay in the layout, hidden, until the
        // holder is bound again.
        SearchHistory.saveList(new ArrayList<String>());
        holder.collapse(holder);
    }
}
