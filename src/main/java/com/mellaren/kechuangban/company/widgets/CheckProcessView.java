/*
 * Card view that inflates a layout with a count, a status line, two arrows and an item area, and
 * offers a setter for each. The count is drawn as the number followed by a suffix character, in
 * two font sizes. Clicks on the whole card go to a listener built from this view and a key id.
 */
package com.mellaren.kechuangban.company.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.company.view.CheckProcessClickListener;
import app.util.DensityUtils;

public class CheckProcessView extends LinearLayout {
    public TextView numberView,statusView;
    public ImageView leftArrowView,bottomArrowView;
    public LinearLayout contentLayout,itemLayout;
    /**
     * Inflates into this view itself so the lookups below find the children; the constructor sets
     * vertical orientation before calling it.
     */
    public final void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_check_process,this);
        numberView = findViewById(R.id.number);
        statusView = findViewById(R.id.status);
        leftArrowView = findViewById(R.id.leftArrow);
        bottomArrowView = findViewById(R.id.bottomArrow);
        contentLayout = findViewById(R.id.layout_content);
        itemLayout = findViewById(R.id.layout_items);
    }
    public void setArrowBackground(int bgId){
        leftArrowView.setBackgroundResource(bgId);
    }
    /**
     * Takes a View visibility constant such as View.GONE, as do the other visibility setters.
     */
    public void setBottomArrowViewVisible(int visible){
        bottomArrowView.setVisibility(visible);
    }
    /**
     * Replaces any earlier listener on the card with one that carries this view and the given key.
     */
    public void setClickListener(int keyId){
        this.setOnClickListener(new CheckProcessClickListener(this,keyId));
    }
    /**
     * Takes a resolved color value, whereas setStatusColor and setContentBackground take color
     * resource ids.
     */
    public void setColor(int color){
        numberView.setTextColor(color);
    }
    public void setContentBackground(int colorId){
        contentLayout.setBackgroundColor(getResources().getColor(colorId));
    }
    public void setItemVisible(int visible){
        itemLayout.setVisibility(visible);
    }
    public void setLeftArrowViewVisible(int visible){
        leftArrowView.setVisibility(visible);
    }
    /**
     * The digits get 18sp and the suffix gets 12sp, both converted to pixels. For example, num 12
     * gives a three-character string, with characters 0 to 1 at 18sp and character 2 at 12sp. For
     * a negative number the minus sign is counted in the digit length, so it gets the large size
     * too.
     */
    public void setNumText(int num){
        StringBuilder str = new StringBuilder();
        str.append(num);
        str.append("家");
        Spannable span = new SpannableString(str);
        span.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(),18)),0,String.valueOf(num).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(),12)),String.valueOf(num).length(),str.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        numberView.setText(span);
    }
    public void setSize(float size){
        numberView.setTextSize(size);
    }
    public void setStatusColor(int colorId){
       statusView.setTextColor(getResources().getColor(colorId));
    }
    public void setStatusText(String text){
        statusView.setText(text);
    }
    public CheckProcessView(Context context) {
        this(context,null);
    }
    public CheckProcessView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public CheckProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initViews(context);
    }
}
