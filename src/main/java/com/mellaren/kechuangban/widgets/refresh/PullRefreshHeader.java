/*
 * A text pull-to-refresh header made of a status line, a hidden progress bar and a last-refreshed
 * time. onStateChanged stores the state that onMoving checks, so the header scales with the pull
 * only during PullDownToRefresh. None restores a slogan, hides the spinner and resets the scale.
 * Refreshing shows the spinner and updates the time. Both constructors take an AttributeSet.
 */
package com.mellaren.kechuangban.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.slogan.SloganPicker;
import app.util.DateUtils2;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class PullRefreshHeader extends SimpleComponent implements RefreshHeader {


    public TextView timeText;
    public ProgressBar progressBar;
    public TextView statusText;

    public LinearLayout rootView;

    public RefreshState state;
    public PullRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PullRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {

        rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_pull_refresh_header, this, false);

        statusText = (TextView) rootView.findViewById(R.id.pull_to_refresh_status);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pull_to_refresh_progress);
        // The spinner stays hidden until the Refreshing state.
        progressBar.setVisibility(GONE);
        timeText = (TextView) rootView.findViewById(R.id.pull_to_refresh_updatetime);

        // A slogan is picked here and again every time the state returns to None.
        statusText.setText(SloganPicker.pickSlogan(getContext()));
        updateTime();
        addView(rootView);

    }

    // Scales the header with the pull percent while pulling down.
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        if (state == RefreshState.PullDownToRefresh) {
            // The percent is not capped, so pulling past the header height enlarges it beyond full
            // size; ReleaseToRefresh and None set it back to 1.
            setScale(percent);
        }

    }


    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    public final void updateTime() {
        timeText.setText(getContext().getString(R.string.pull_to_refresh_refresh_time, DateUtils2.formatNow("yyyy-MM-dd HH:mm")));
    }

    private void setScale(float scale) {
        // Only rootView is scaled; the time text, being its child, scales once with it.
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        state = newState;
        switch (newState) {
            case None:
                statusText.setText(SloganPicker.pickSlogan(getContext()));
                progressBar.setVisibility(GONE);
                setScale(1);
                break;
            case ReleaseToRefresh:
                setScale(1);
                break;
            // There is no case for RefreshReleased, so the spinner and time change only when
            // Refreshing arrives; they stay until the return to None.
            case Refreshing:
                progressBar.setVisibility(VISIBLE);
                updateTime();
                break;
        }
    }
}
