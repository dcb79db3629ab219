/*
 * A list item view that inflates a layout with a title, a time, a read count and an image card
 * into itself, then offers setters that refill or restyle those children. Every constructor ends
 * in initView, so the child fields are set before any setter runs, and the setters use them
 * without null checks. setImageUrl either collapses the image card or hands the url to
 * ImageRequest with a default placeholder, and setTitleWithIcon puts a drawable span inside the
 * title text.
 */
package com.mellaren.kechuangban.personage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.image.ImageRequest;
import app.ui.widget.CenterImageSpan;

/**
 * 专家名人列表的条目样式
 *
 */
public class FamousPeopleView extends LinearLayout {
    /**
     * Public child views, resolved by initView and null until the constructor has run.
     */
    public TextView titleView;
    public TextView timeView;
    public TextView readView;
    public CardView cardView;
    public ImageView imageView;

    public FamousPeopleView(Context context) {
        this(context, null);
    }

    public FamousPeopleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamousPeopleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's views as children of this
     * LinearLayout, which is why findViewById on this finds them right after.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.expert_package_item_view, this);
        titleView = (TextView) findViewById(R.id.title);
        timeView = (TextView) findViewById(R.id.time);
        readView = (TextView) findViewById(R.id.readNum);
        cardView = (CardView) findViewById(R.id.img_card);
        imageView = (ImageView) findViewById(R.id.imageView);
    }

    public void setImageUrl(String url) {
        // A null or empty url hides both the card and the image; GONE, unlike INVISIBLE, also
        // frees the space they took in the row.
        if (TextUtils.isEmpty(url)) {
            cardView.setVisibility(GONE);
            imageView.setVisibility(GONE);
        } else {
            cardView.setVisibility(VISIBLE);
            imageView.setVisibility(VISIBLE);
            ImageRequest.ImageRequestBuilder builder = ImageRequest.newBuilder(imageView, url);
            builder.setPlaceholderRes(R.drawable.people_img_default);
            builder.build().load();
        }
    }

    /**
     * color is a color resource id, not an ARGB value; a raw color int would be looked up as a
     * resource and fail with Resources.NotFoundException.
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(getResources().getColor(color));
    }

    public void setTitleSize(float size) {
        // The single-argument setTextSize reads size in scaled sp units.
        titleView.setTextSize(size);
    }

    public void setTimeText(String text) {
        timeView.setText(text);
    }

    public void setTimeColor(int color) {
        timeView.setTextColor(getResources().getColor(color));
    }

    public void setTimeSize(float size) {
        timeView.setTextSize(size);
    }

    public void setReadText(String text) {
        readView.setText(text);
    }

    public void setReadColor(int color) {
        readView.setTextColor(getResources().getColor(color));
    }

    public void setReadSize(float size) {
        readView.setTextSize(size);
    }

    public void setTitleWithIcon(String title, Drawable drawable) {
        if (drawable == null) {
            titleView.setText(title);
            return;
        }

        CenterImageSpan imageSpan = new CenterImageSpan(drawable, 0);
        // Four leading spaces make room for the icon, and the span covers index 1 to 2. For
        // example, "AI" becomes "    AI", and the character at index 1 is drawn as the icon, with
        // the spaces at 0, 2 and 3 as padding. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from
        // growing when text is inserted at its edges.
        SpannableString ss = new SpannableString("    " + title);
        ss.setSpan(imageSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(ss);
    }
}
