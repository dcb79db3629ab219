/*
 * Long-press handler that puts the article's body text, not its title, on the clipboard. The text
 * is prefixed with its hour-minute time and followed by a fixed source suffix.
 */
package app.article.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.article.model.Article;
import app.stats.ShareApi;
import app.util.ClipboardUtils;

public class CopyTitleLongClickListener implements View.OnLongClickListener {
    private final RollingArticleHolder holder;
    private final Article article;

    public CopyTitleLongClickListener(RollingArticleHolder holder, Article article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public boolean onLongClick(View v) {
        String text = article.content;
        // The long press is consumed only when content is non-empty. The share count for the
        // article's type and id is recorded first, then the copy is made and a success toast
        // shown.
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
