/*
 * Shows the share count for one article and keeps it current when share counts change elsewhere.
 * bind or bindWithChannel stores the article (using its sourceName as the id) and the source path,
 * then writes the count label. The label always shows the larger of the given count and the count
 * held in the application-wide counts map for that id. Share-count changes arrive as EventBus
 * ShareError events, where message is the id and code is the count. The view is registered with
 * EventBus only while attached, and a click is handled by ShareClickListener.
 */
package com.mellaren.kechuangban.rolling.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.mellaren.kechuangban.R;

import app.common.core.rolling.click.ShareClickListener;
import app.article.model.ArticleExtra;
import app.share.model.ShareError;
import app.util.CountFormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonShareLayout extends LinearLayout {
    public Context context;
    public final String shareTag;
    public TextView shareNumText;
    /**
     * Its sourceName is used as the id when matching events and looking up counts; bind
     * dereferences it, so it must not be null.
     */
    public ArticleExtra article;
    public String channel;
    public int sourcePath;
    public NumsChangeListener numsListener;

    public CommonShareLayout(Context context) {
        this(context, null);
    }

    public CommonShareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.shareTag = "shareAritle";
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rolling_share, this, true);
        shareNumText = (TextView) view.findViewById(R.id.share_count);
        setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareNumChangeEven(ShareError event) {
        String articleId = event.message;
        int shareNums = event.code;
        Log.d("CommonShareLayout", "onEventMainThread articleId=" + articleId + ",shareNums=" + shareNums + ",sourcePath=" + this.sourcePath);
        ArticleExtra articleExtra = this.article;
        // The label is updated only when the event id matches the bound article's sourceName.
        if (articleExtra != null && articleExtra.sourceName.equals(event.message)) {
            Log.e("CommonShareLayout", "onEventMainThread setShareNums localArticleId=" + this.article.sourceName);
            updateShareText(articleId, shareNums);
        }
        // The listener is told about every event, whether or not the id matched the bound article.
        NumsChangeListener numsChangeListener = this.numsListener;
        if (numsChangeListener != null) {
            numsChangeListener.onNumsChanged(articleId, shareNums);
        }
    }

    public void setNumsChangeListener(NumsChangeListener listener) {
        this.numsListener = listener;
    }

    public void setShareNumberVisible(int visibility) {
        this.shareNumText.setVisibility(visibility);
    }

    public void bind(ArticleExtra article, int sourcePath) {
        this.article = article;
        this.sourcePath = sourcePath;
        updateShareText(article.sourceName, article.count);
    }

    public void updateShareText(String id, int num) {
        this.shareNumText.setText(CountFormatUtils.formatFloatCount("分享", maxShareNum(id, num)));
    }

    /**
     * Example: count 5 with a stored 8 gives 8; count 5 with no stored entry gives 5. This keeps
     * the label from going down when a stale count is bound.
     */
    public final int maxShareNum(String sourceName, int count) {
        Integer temp = ClsReviewApplication.getInstance().counts.get(sourceName);
        if (temp != null) {
            return Math.max(count, temp);
        }
        return count;
    }

    /**
     * Same as bind, but it also stores a channel, which no shown method reads.
     */
    public void bindWithChannel(ArticleExtra article, String channel, int sourcePath) {
        this.channel = channel;
        this.sourcePath = sourcePath;
        this.article = article;
        updateShareText(article.sourceName, article.count);
    }

    public interface NumsChangeListener {
        void onNumsChanged(String str, int i);
    }
}
