/*
 * Chooses which detail screen to open for the bound recommended item.
 */
package app.article.listener;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.rolling.RollDetailActivity;

public class OpenDetailClickListener implements View.OnClickListener {
    private final NewsItemHolder holder;

    public OpenDetailClickListener(NewsItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Type -1 opens the rolling-article detail and any other type opens the web detail, both
        // by id. A null type throws NullPointerException.
        if(holder.getItem().type.equals("-1")) {
            RollDetailActivity.launch(holder.getContext(), holder.getItem().id);
        } else {
            WebDetailActivity.start(holder.getContext(), holder.getItem().id);
        }
    }
}
