/*
 * Long-press listener that puts the article's time, content and attribution suffix on the
 * clipboard, bumps its share count by type and id, and confirms with a toast.
 */
package app.article.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import app.article.model.Article;
import app.stats.ShareApi;
import app.util.ClipboardUtils;

public class CopyArticleTextListener implements View.OnLongClickListener {

    public final RollDetailItemHolder presenter;
    public final Article article;

    public CopyArticleTextListener(RollDetailItemHolder presenter, Article article) {
        this.presenter = presenter;
        this.article = article;
    }

    @Override
    public boolean onLongClick(View v) {
        String content = article.content;
        // Null or empty content skips every step and returns false, so the long press is not
        // consumed.
        if (!TextUtils.isEmpty(content)) {
            ShareApi.setShareNum(article.type, article.id);
            // For a ctime at 09:30 local time, the clip is "09:30 ", then the content, then the
            // suffix.
            String clipText = article.getHourMinuteText() + content + "(来自示例资讯APP)";
            ClipboardUtils.copyToClipboard(RollDetailItemHolder.getContextFor(presenter), clipText);
            Toast.makeText(presenter.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }

    }
}
