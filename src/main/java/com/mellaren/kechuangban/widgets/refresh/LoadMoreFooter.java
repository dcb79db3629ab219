/*
 * A load-more footer for the SmartRefreshLayout library. The constructor inflates a progress bar
 * and a status text once, and the layout's callbacks then update them. onStateChanged shows a
 * loading or refreshing message with the spinner, and onFinish swaps in a success or failure
 * message. setNoMoreData toggles a lasting end-of-list message. The noMoreData flag is the shared
 * state. While it is true, onStateChanged and onFinish leave the view alone, so the end message
 * stays until setNoMoreData(false) is called.
 */
package com.mellaren.kechuangban.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {

    /**
     * Gates onStateChanged and onFinish; setNoMoreData flips it only when the value actually
     * changes.
     */
    public boolean noMoreData = false;
    public TextView statusText;
    public ProgressBar progressBar;

    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // With attachToRoot false, inflate returns the layout's own root, which is searched for
        // the two views and then added as this component's child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_footer, this, false);
        progressBar = (ProgressBar) view.findViewById(R.id.footer_progressBar);
        statusText = (TextView) view.findViewById(R.id.footer_textView);

        addView(view);
    }

    // Called when loading finishes; shows the result unless there is no more data.
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            statusText.setText(success ? "加载完成" : "加载失败");
            progressBar.setVisibility(GONE);
        }
        // Returns 0 as the delay in milliseconds before the layout closes the footer, so it closes
        // without waiting.
        return 0;
    }

    // Switches the footer into or out of the "no more data" state.
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Calls with the value already held do nothing, so the current text and spinner are not
        // overwritten.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                statusText.setText("没有更多数据了");
            } else {
                // Leaving the no-more-data state shows the completion text, not a loading one,
                // until the next state change rewrites it.
                statusText.setText("加载完成");
            }
            progressBar.setVisibility(GONE);
        }
        // Returns true whether or not the state changed.
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!noMoreData) {
            // None shares the loading branch, so returning to idle resets the footer to the
            // loading text with the spinner showing; states with no case here leave the view
            // unchanged.
            switch (newState) {
                case None:
                case PullUpToLoad:
                case Loading:
                case LoadReleased:
                    statusText.setText("加载中...");
                    progressBar.setVisibility(VISIBLE);
                    break;
                case Refreshing:
                    statusText.setText("正在刷新...");
                    progressBar.setVisibility(VISIBLE);
                    break;
            }
        }
    }
}
