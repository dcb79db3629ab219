/*
 * One step of a horizontal process indicator. It shows a title, a date, a centre icon and a
 * connecting line image on each side, all set from a CheckItem in setStatus.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import stock.model.CheckItem;

public class ListingProcessView extends FrameLayout {

    public TextView titleView;
    public TextView subtitleView;
    public ImageView stepIcon;
    public ImageView leftLine;
    public ImageView rightLine;

    public ListingProcessView(Context context) {
        this(context, null);
    }

    public ListingProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListingProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_widget_process_step,this);
        bindViews();
    }

    public final void bindViews(){
        titleView = (TextView) findViewById(R.id.process_step_title);
        subtitleView = (TextView) findViewById(R.id.process_step_time);
        stepIcon = (ImageView)findViewById(R.id.process_image_center);
        leftLine = (ImageView)findViewById(R.id.process_image_start);
        rightLine = (ImageView)findViewById(R.id.process_image_end);
    }

    /**
     * When checked is true, the date shows, and the icon and left line use the active images. When
     * it is false, the date is hidden but keeps its space (INVISIBLE), the icon is the normal one,
     * and the left line is the ungoing image. selected hides the left line and enabled hides the
     * right line. pinned picks the marked right-line image. Images are set even on hidden lines,
     * so they are correct if the lines are shown later.
     */
    public void setStatus(CheckItem item) {
        titleView.setText(item.title);
        subtitleView.setText(item.date);
        subtitleView.setVisibility(item.checked ? VISIBLE : INVISIBLE);
        stepIcon.setImageResource(item.checked ? R.drawable.ipo_lcp_step_active : R.drawable.ipo_lcp_step_normal);
        leftLine.setVisibility(item.selected ? INVISIBLE : VISIBLE);
        rightLine.setVisibility(item.enabled ? INVISIBLE : VISIBLE);
        rightLine.setImageResource(item.pinned? R.drawable.ipo_lcp_line_marked : R.drawable.ipo_lcp_line_normal);
        leftLine.setImageResource(item.checked ? R.drawable.ipo_lcp_line_active : R.drawable.ipo_lcp_line_ungoing);
    }

}
