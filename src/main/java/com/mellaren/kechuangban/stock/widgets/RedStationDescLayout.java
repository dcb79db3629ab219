/*
 * Inflates an anchor layout and builds a popup holding a description text with up and down arrows.
 * showAt makes the anchor layout visible and shows the popup below the anchor view. It shows the
 * popup above instead when the space below the anchor's bottom edge is smaller than the popup
 * container's current height, and it switches which arrow shows. Dismissal goes to a
 * RedStationDescDismissListener built with this layout. setTvDesc only works after construction,
 * because initView binds descView.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.stock.ui.listeners.RedStationDescDismissListener;
import app.util.DensityUtils;

public class RedStationDescLayout extends FrameLayout {

    public  Context context;
    public View popupContent;
    public PopupWindow popupWindow;
    public int screenHeight;
    public ImageView arrowDown ;
    public TextView descView;

    public LinearLayout popupContainer;
    //阴影view
    public FrameLayout anchorLayout  ;
    public ImageView arrowUp;


    public RedStationDescLayout(Context context) {
        this(context, null);
    }

    public RedStationDescLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This relies on the context that the constructor assigns before calling it.
     */
    public final void initView() {

        LayoutInflater.from(context).inflate(R.layout.layout_red_station_desc,this);

        anchorLayout = (FrameLayout) findViewById(R.id.select_blurry_layout);

        screenHeight = DensityUtils.getScreenHeight(context);
        popupContent = LayoutInflater.from(context).inflate(R.layout.layout_red_station_desc_popup, null);
        // The PopupWindow is only created if popupWindow is null. The settings after this block
        // are applied either way.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupContent);
        }
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, the popup is outside-touchable and focusable, so a touch outside
        // the popup dismisses it and it takes key events while open.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupContainer = popupContent.findViewById(R.id.red_station_desc_popup_container);
        descView = popupContent.findViewById(R.id.tv_desc);
        arrowDown = popupContent.findViewById(R.id.arrow_down);
        arrowUp = popupContent.findViewById(R.id.arrow_up);
        popupWindow.setOnDismissListener(new RedStationDescDismissListener(this));


    }

    /**
     * This constructor stores the context first, and only then calls initView, which inflates with
     * that context.
     */
    public RedStationDescLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setTvDesc(String content){
        descView.setText(content);
    }


    /**
     * The space below is measured from the anchor's bottom edge to the screen height. For example,
     * on a 1920 px screen with the anchor at y 1500 and 100 px tall, 320 px remain. A container
     * 400 px tall then opens above, at y 1100, with the down arrow. Before the popup has been laid
     * out, the container height reads 0, so the popup opens below.
     */
    public void showAt(View anchorView ,int marginStart,int marginEnd ) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
         anchorLayout.setVisibility(View.VISIBLE);
        int spaceBelow = screenHeight - location[1] - anchorView.getHeight();
        if (spaceBelow < popupContainer.getHeight()) {
            Log.i("RedStation", "showPopupWindow: showAtLocation");
            arrowDown.setVisibility(View.VISIBLE);
            arrowUp.setVisibility(View.GONE);
            // With NO_GRAVITY, x 0 puts the popup's left edge at the screen's left edge. y places
            // the container's bottom at the anchor's top.
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,0, location[1] - popupContainer.getHeight() );
        } else {
            arrowDown.setVisibility(View.GONE);
            arrowUp.setVisibility(View.VISIBLE);
            popupWindow.showAsDropDown(anchorView , 0 , 0 );
        }
    }

}
