/*
 * Opens the detail screen for one article when its row is tapped. Articles whose type is -1 go to
 * the rolling-news detail screen and all others go to the web detail screen, each keyed by the
 * article id as text.
 */
package app.ui.holder;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.rolling.RollDetailActivity;

import stock.model.Article;

public class DetailClickListener implements View.OnClickListener{
    public final Article item;

    public final StockChangeViewHolder owner;

    public DetailClickListener(StockChangeViewHolder owner, Article item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.type == -1) {
            RollDetailActivity.launch(owner.getContext(), item.articleId + "");
        } else {
            WebDetailActivity.start(owner.getContext(), item.articleId + "");
        }
    }
}
