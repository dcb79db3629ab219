/*
 * Long-press handler that copies an article's body, stamped with its hour-minute time and followed
 * by a fixed source suffix, to the clipboard and counts it as a share.
 */
package app.article.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.article.model.Article;
import app.stats.ShareApi;
import app.util.ClipboardUtils;

public class CopyContentLongClickListener implements View.OnLongClickListener {
    private final RollingArticleHolder holder;
    private final Article article;

    public CopyContentLongClickListener(RollingArticleHolder holder, Article article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public boolean onLongClick(View v) {
        String text = article.content;
        // Null or empty content returns false, so the long press is not consumed. Otherwise the
        // share count is recorded before copying, and a success toast follows.
        if (!TextUtils.isEmpty(text)) {
            ShareApi.setShareNum(article.type, article.id);
            text = article.getHourMinuteText() + text + "(来自科创板日报APP)";
            ClipboardUtils.copyToClipboard(holder.getContext(), text);
            Toast.makeText(holder.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
