/*
 * Long-press handler that copies an article's text to the clipboard, led by its hour-minute time
 * and followed by a fixed attribution suffix. It also records a share count for the article and
 * shows a short confirmation toast.
 */
package app.article.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import app.article.model.Article;
import app.stats.ShareApi;
import app.util.ClipboardUtils;

public class CopyArticleContentListener implements View.OnLongClickListener {

    public final RollDetailItemHolder presenter;
    public final Article article;

    public CopyArticleContentListener(RollDetailItemHolder presenter, Article article) {
        this.presenter = presenter;
        this.article = article;
    }

    @Override
    public boolean onLongClick(View v) {
        String content = article.content;
        // TextUtils.isEmpty is true for both null and "". In that case nothing is copied or
        // counted, and false is returned so the long press is not consumed.
        if (!TextUtils.isEmpty(content)) {
            ShareApi.setShareNum(article.type, article.id);
            String clipText = article.getHourMinuteText() + content + "(来自示例资讯APP)";
            ClipboardUtils.copyToClipboard(RollDetailItemHolder.getContextFor(presenter), clipText);
            Toast.makeText(presenter.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }

    }
}
