/*
 * Appends a further page of articles to the topic list and moves the paging cursor to the last
 * article's time.
 */
package app.stock.detail;

import app.http.ApiCallback;
import app.subject.model.SubjectDetail;
import java.util.ArrayList;

public class TopicListCallback extends ApiCallback<ArrayList<SubjectDetail.Article>> {

    public final TopicFragment fragment;

    public TopicListCallback(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<SubjectDetail.Article> result) {
        super.onSuccess(result);
        // An empty page changes nothing, so lastId stays the same and the next load-more repeats
        // the same request.
        if (result == null || result.size() == 0) {
            return;
        }

        TopicFragment.setLastId(fragment, result.get(result.size() - 1).time);

        TopicFragment.getTopicItems(fragment).addAll(result);
        TopicFragment.getTopicAdapter(fragment).notifyDataSetChanged();
    }

}
