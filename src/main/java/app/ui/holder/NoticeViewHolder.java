/*
 * Binds one announcement row and opens the notice's PDF through PdfClickListener when the row is
 * tapped. The title loses a leading "【公告】" tag and gets a centered read icon drawn over its
 * trailing spaces. The publish time, held in seconds, is shown as a year-month-day date.
 */
package app.ui.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.ui.widget.CenterImageSpan;
import app.util.DateUtils;

import stock.model.NewsItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

@ItemLayout(R.layout.item_notice)
public class NoticeViewHolder extends BaseViewHolder<NewsItem> {
    public final Context context;
    public final TextView titleView;
    public final TextView dateView;
    public final View itemView;

    public NoticeViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        this.context = itemView.getContext();
        this.itemView = itemView;
        this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
        this.dateView = (TextView) itemView.findViewById(R.id.tv_date);
    }

    @Override
    public void bind(NewsItem newsItem, int position) {
        String title = newsItem.title;
        // The tag is four characters long, so substring(4) drops exactly the tag and nothing else.
        if (title.startsWith("【公告】")) {
            title = title.substring(4);
        }
        // trailing spaces leave room for the read icon span
        SpannableStringBuilder builder = new SpannableStringBuilder(title + "   ");
        // The span covers the last two of the three appended spaces: for a 10-character title the
        // builder holds 13 characters and the icon sits on indices 11 to 13.
        builder.setSpan(new CenterImageSpan(context, R.drawable.read, 1), builder.length() - 2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(builder);
        // publishTime is in seconds, so it is multiplied by 1000L to give the milliseconds the
        // formatter expects.
        String date = DateUtils.formatWith(newsItem.publishTime * 1000L, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        dateView.setText(date);
        // A new listener is set on every bind so that a recycled row opens the notice it currently
        // shows.
        itemView.setOnClickListener(new PdfClickListener(this, newsItem));
    }


}
