/*
 * A tab title for the MagicIndicator navigator, made of a text view and a badge view inflated from
 * one layout. While a page scrolls, onEnter and onLeave blend the text colour between the normal
 * and selected colours and scale the text between minScale and 1 using the fraction they receive.
 * onSelected and onDeselected only switch the typeface between bold and normal. The badge methods
 * only change the badge view's visibility.
 */
package com.mellaren.kechuangban.information.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 资讯emitter的自定义view
 */
public class InformationTitleView extends FrameLayout implements IPagerTitleView {

    public TextView titleView;
    public View badgeView;

    public InformationTitleView(Context context) {
        this(context, null);
    }

    public InformationTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformationTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this frame, so the layout must contain tv_title and highlight_bg, or the
        // lookups below return null.
        LayoutInflater.from(context).inflate(R.layout.item_information_emitter_item, this);
        titleView = findViewById(R.id.tv_title);
        badgeView = findViewById(R.id.highlight_bg);
    }

    /**
     * Example: with minScale 0.75, an enterPercent of 0.5 gives a scale of 0.75 + 0.25 * 0.5 =
     * 0.875 and a colour halfway to the selected one; at 1 the title reaches full size and the
     * full selected colour.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, getResources().getColor(R.color.colorInformationEmitterTextNormal)
                , getResources().getColor(R.color.colorInformationEmitterTextSelect));
        titleView.setTextColor(color);
        titleView.setScaleX(minScale + (1 - minScale) * enterPercent);
        titleView.setScaleY(minScale + (1 - minScale) * enterPercent);

    }

    /**
     * Shared by onEnter and onLeave as the scale of a title that is fully out; it is read on every
     * callback, so a change applies from the next scroll update.
     */
    public float minScale = 0.75f;

    /**
     * Mirrors onEnter: a leavePercent of 0.4 gives (0.75 - 1) * 0.4 + 1 = 0.9, and at 1 the title
     * shrinks to minScale with the normal colour.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        //和进入的逻辑相反
        int color = ArgbEvaluatorHolder.eval(leavePercent,
                getResources().getColor(R.color.colorInformationEmitterTextSelect), getResources().getColor(R.color.colorInformationEmitterTextNormal));
        titleView.setTextColor(color);
        titleView.setScaleX((minScale-1) * leavePercent +1);
        titleView.setScaleY((minScale-1) * leavePercent +1);
    }


    @Override
    public void onDeselected(int index, int totalCount) {
        // This overload only sets the normal typeface, and onSelected only sets bold. Neither one
        // touches colour or scale.
        titleView.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void showBadge() {
        badgeView.setVisibility(VISIBLE);
    }

    public void hideBadge() {
        badgeView.setVisibility(GONE);
    }

    /**
     * Only VISIBLE counts as shown; hideBadge uses GONE, and INVISIBLE also returns false.
     */
    public boolean isBadgeVisible() {
        return badgeView.getVisibility() == VISIBLE;
    }

    public void setInfoTitle(String title) {
        titleView.setText(title);
    }
}
