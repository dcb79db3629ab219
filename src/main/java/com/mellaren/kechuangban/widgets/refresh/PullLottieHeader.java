/*
 * A pull-to-refresh header that shows a Lottie animation above a last-refreshed time line.
 * onStateChanged stores the current state, and onMoving reads it. The pull percent scales the
 * header only during PullDownToRefresh, but it always scrubs the animation frame. Refreshing or
 * RefreshReleased switches from scrubbing to looped playback and stamps the time, while None and
 * ReleaseToRefresh reset the scale to 1. The next pull stops the loop, because onMoving cancels
 * any running animation before setting the frame.
 */
package com.mellaren.kechuangban.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mellaren.kechuangban.R;

import app.util.DateUtils2;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class PullLottieHeader extends SimpleComponent implements RefreshHeader {


    public TextView timeText;
    public LottieAnimationView animationView;

    public LinearLayout rootView;

    public PullLottieHeader(Context context) {
        this(context, null);
    }

    /**
     * Null until the first onStateChanged, so before that onMoving never scales the header.
     */
    public RefreshState state;
    public PullLottieHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PullLottieHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {

        rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_pull_lottie_header, this, false);

        animationView = (LottieAnimationView) rootView.findViewById(R.id.pullAnimation);
        // Loads the animation from the app's assets by file name.
        animationView.setAnimation("loops2.json");
        animationView.setVisibility(VISIBLE);

        timeText = (TextView) rootView.findViewById(R.id.pull_updatetime);

        updateTime();
        addView(rootView);

    }

    // Scales the header while pulling down and drives the animation by the pull percent (capped at 1).
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        if (state == RefreshState.PullDownToRefresh) {
            // Scaling uses the percent before it is capped below. At a percent of 1.4 the header
            // grows to 1.4 times its size while the animation stays on its last frame.
            setScale(percent);
        }
        if (percent > 1) {
            percent = 1;
        }
        // Cancelling stops the loop started on refresh, so the frame follows the finger again.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        animationView.setProgress(percent);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Adds nothing to SimpleComponent's result.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    public final void updateTime() {
        // Inserts the current time, to the minute, into the time string resource. It runs at
        // construction and on each refresh.
        timeText.setText(getContext().getString(R.string.pull_to_refresh_refresh_time, DateUtils2.formatNow("yyyy-MM-dd HH:mm")));
    }

    private void setScale(float scale) {
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
        // timeText lies inside rootView, so the two scales multiply. At a percent of 0.5 the text
        // shows at a quarter of its size.
        timeText.setScaleX(scale);
        timeText.setScaleY(scale);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        state = newState;
        switch (newState) {
            case None:
                Log.e("PullRefreshHeader", "None");
                setScale(1);
                break;
            case ReleaseToRefresh:
                setScale(1);
                Log.e("PullRefreshHeader", "ReleaseToRefresh");
                break;
            case Refreshing:
            case RefreshReleased:
                Log.e("PullRefreshHeader", "Refreshing RefreshReleased");
                if (animationView != null) {
                    animationView.cancelAnimation();
                    // Looping keeps the animation playing until a later onMoving cancels it.
                    animationView.loop(true);
                    animationView.playAnimation();
                }
                updateTime();
                break;
            // Load-more does not concern this header, so the Loading state is only logged.
            case Loading:
                Log.e("PullRefreshHeader", "Loading");
                break;
        }
    }
}
