/*
 * Shows one rolling-news entry: its title (or its brief when the title is blank), a month-day
 * hour-minute time, and the author or a default source label. The one RollClickListener set in the
 * constructor handles taps for every article this holder later shows.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.subject.model.SubjectDetail;
import app.util.DateFormatter;
import app.util.StringUtils;

@ItemLayout(R.layout.item_roll)
public class RollViewHolder extends BaseViewHolder<SubjectDetail.Article> {

    public RollViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        itemView.setOnClickListener(new RollClickListener(this));
    }

    @Override
    public void bind(SubjectDetail.Article collectionArticle, int position) {
        TextView shareTv;
        TextView collectTv;
        TextView info;
        shareTv = findView(R.id.detail);
        collectTv = findView(R.id.time);
        info = findView(R.id.source);
        shareTv.setText(StringUtils.isBlank(collectionArticle.title) ? collectionArticle.brief : collectionArticle.title);
        // time is in seconds, and multiplying by 1000L gives the milliseconds DateFormatter is
        // built from.
        DateFormatter dateFormatter = new DateFormatter(collectionArticle.time * 1000L);
        dateFormatter.setPattern("MM-dd HH:mm");
        // Falls back to the fixed source label "快讯台" when the author is blank.
        info.setText(StringUtils.isBlank(collectionArticle.author) ? "快讯台" : collectionArticle.author);
        collectTv.setText(dateFormatter.format(false));
    }
}
