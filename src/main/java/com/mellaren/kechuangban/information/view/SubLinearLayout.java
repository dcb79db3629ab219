/*
 * A clickable row for one related article. setData fills the title, an "author time" line, a
 * thumbnail and a read count, and keeps the article. A click then routes the article's schema
 * through SchemeRouter, unless ViewUtils.isFastClick rejects the tap or no article has been set
 * yet.
 */
package com.mellaren.kechuangban.information.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageHelper;
import app.image.ImageRequest;
import app.information.model.RelatedArticle;
import app.util.DateFormatter;
import app.util.SchemeRouter;
import app.util.ViewUtils;

import com.mellaren.kechuangban.R;

public class SubLinearLayout extends LinearLayout implements View.OnClickListener {


    public TextView titleText, timeText, readCountText;
    public Context context;
    public RelatedArticle item;
    public ImageView iconView;

    public SubLinearLayout(Context context) {
        this(context, null);
    }

    public SubLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // Attaches to this layout, so the inflated views become children of it and the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.item_sublinear_layout, this, true);
        this.context = context;
        titleText = findViewById(R.id.tv_title);
        timeText = findViewById(R.id.tv_writer_and_time);
        iconView = findViewById(R.id.iv_icon);
        readCountText = findViewById(R.id.tv_read_count);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Log.i("SubLinearLayout", "onClick: ");
        // When isFastClick reports true the tap is dropped, so quick repeated taps open the
        // article once.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // Before the first setData there is no article, and a click does nothing.
        if (item != null) {
            SchemeRouter.handleSchemeSimple(item.schema, getContext());
        }
    }

    public void setData(RelatedArticle data) {
        item = data;
        titleText.setText(data.name);
        // createTime is in seconds; multiplying by the long 1000L turns it into milliseconds in
        // long arithmetic, so large timestamps cannot overflow an int.
        DateFormatter formatter = new DateFormatter(data.createTime * 1000L);
        formatter.setPattern("MM-dd HH:mm");
        //作者名最大长度为8个字符
        String authorName = (data.author == null ? "" : data.author + " ");
        if (authorName.length() > 8) {
            authorName = authorName.substring(0, 8) + "...";
        }
        timeText.setText(String.format("%s%s", authorName, formatter.format(false)));
        ImageRequest.ImageRequestBuilder builder =
                ImageHelper.createRequest(iconView, data.imageUrl);
        builder.setPlaceholderRes(R.drawable.image_information_item_placeholder);
        builder.setErrorRes(R.drawable.image_information_item_placeholder);
        builder.build().load();
        // The reading count is formatted by ViewUtils.formatCount and then followed by the "已阅读"
        // suffix.
        readCountText.setText(String.format("%s已阅读",ViewUtils.formatCount(data.readingNum)));
    }
}
