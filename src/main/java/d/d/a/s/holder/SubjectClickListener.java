/*
 * On a subject row tap, stores the current search input (not the subject name) in history. It then
 * opens SubjectDetailActivity with the subject id as a string, e.g. id 42 becomes "42".
 */
package d.d.a.s.holder;

import android.view.View;

import app.search2.SearchHistory;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

public class SubjectClickListener implements View.OnClickListener{
    public final SubjectHolder holder;

    public SubjectClickListener(SubjectHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        SearchHistory.addKeyword(SearchHistory.loadInput());
        SubjectDetailActivity.start(holder.getContext(), ""+holder.getItem().id);
    }
}
