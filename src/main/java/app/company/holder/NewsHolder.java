/*
 * Shows one news item as a row with a title, an author-and-date line, a reading count and an
 * optional image. bind formats each field and starts the image load only when an image URL is
 * present. It then attaches a NewsClickListener bound to this item.
 */
package app.company.holder;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.company.model.NewsItem;
import app.image.ImageRequest;
import app.util.DateFormatter;

@ItemLayout(R.layout.company_item_article)
public class NewsHolder extends BaseViewHolder<NewsItem> {

    private final TextView titleView;
    private final ImageView imageView;
    private final CardView cardView;
    private TextView dateView;
    private final TextView readingView;

    public NewsHolder(android.view.View itemView, BaseMultiTypeAdapter<java.lang.Object> adapter) {
        super(itemView, adapter);
        titleView = itemView.findViewById(com.mellaren.kechuangban.R.id.title);
        imageView = itemView.findViewById(R.id.company_item_iv_head);
        cardView = itemView.findViewById(R.id.company_news_item_container);
        dateView = findView(R.id.company_item_tv_date);
        readingView = findView(R.id.company_item_tv_reading);
    }

    @Override
    public void bind(NewsItem item, int position) {
        titleView.setText(item.title);

        // publishTime is multiplied by 1000 before formatting. As a long it holds e.g.
        // 1,700,000,000 × 1000 = 1,700,000,000,000 without int overflow.
        DateFormatter dateFormatter = new DateFormatter(item.publishTime * 1000);
        dateFormatter.setPattern("MM-dd HH:mm");

        // A null author adds nothing; otherwise the author is followed by two spaces, giving e.g.
        // "A  03-05 14:20".
        String author = item.author == null ? "" : item.author + "  ";

        String dateStr = String.format("%s%s", author, dateFormatter.format(false));

        dateView.setText(dateStr);

        // The count is formatted by ViewUtils.formatCount and followed directly by the read label,
        // with no space.
        String readingStr = String.format("%s%s", app.util.ViewUtils.formatCount(item.readingNum), "已阅读");
        readingView.setText(readingStr);

        // A null or empty image hides both the image and its card container, so no empty frame is
        // shown.
        if (!TextUtils.isEmpty(item.image)) {
            imageView.setVisibility(android.view.View.VISIBLE);
            cardView.setVisibility(android.view.View.VISIBLE);
            ImageRequest.ImageRequestBuilder builder = ImageRequest.newBuilder(imageView, item.image);
            builder.setPlaceholderRes(R.drawable.company_list_loading);
            ImageRequest request = builder.build();
            request.load();
        } else {
            imageView.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }

        // A new listener per bind, because it captures this bind's item.
        itemView.setOnClickListener(new NewsClickListener(this, item));
    }
}
