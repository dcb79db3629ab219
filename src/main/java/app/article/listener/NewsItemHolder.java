/*
 * View holder for a recommended-article row showing a title, an optional thumbnail and a formatted
 * time. A click opens the detail screen for whichever item is bound.
 */
package app.article.listener;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.article.model.Article;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.util.DateFormatter;
import app.util.StringUtils;

@ItemLayout(R.layout.article_picked_list_item)
public class NewsItemHolder extends BaseViewHolder<Article.RecommendedItem> {
    private TextView titleView, timeView;
    private ImageView thumbView;
    private CardView cardView;

    public NewsItemHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        titleView = itemView.findViewById(com.mellaren.kechuangban.R.id.title);
        timeView = (TextView) itemView.findViewById(R.id.time);
        cardView = itemView.findViewById(R.id.card_thumb);
        thumbView = (ImageView) itemView.findViewById(R.id.thumb);
        // The listener reads the bound item at click time, so one listener serves every item this
        // holder shows.
        itemView.setOnClickListener(new OpenDetailClickListener(this));
    }

    @Override
    public void bind(Article.RecommendedItem item, int position) {
        titleView.setText(item.title);
        // ctime is in seconds and is scaled to milliseconds before formatting as month-day and
        // hour-minute. For example, 60 becomes 60000.
        DateFormatter formatter = new DateFormatter(item.ctime * 1000L);
        formatter.setPattern("MM-dd HH:mm");
        // Visibility is set on every bind because holders are recycled. A failed load falls back
        // to the default article thumbnail.
        if (StringUtils.isNotBlank(item.img)) {
            cardView.setVisibility(View.VISIBLE);
            ImageRequest.ImageRequestBuilder request = ImageHelper.createRequest(thumbView, item.img);
            request.setErrorRes(R.drawable.thumb_article_default);
            request.build().load();
        } else {
            cardView.setVisibility(View.GONE);
        }
        // Formatting with an empty first argument yields just the formatted time.
        timeView.setText(String.format("%s%s", "", formatter.format(false)));
    }
}
