/*
 * Opens the detail screen for the article currently bound to a roll row. Taps are ignored when the
 * article id is 0, type -1 opens the rolling-news detail screen, and other types open the web
 * detail screen.
 */
package app.ui.holder;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.rolling.RollDetailActivity;

public class RollClickListener implements View.OnClickListener {

    public final RollViewHolder holder;

    public RollClickListener(RollViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item is read from the holder at tap time, so the single listener set in the
        // constructor follows every rebind.
        if (holder.getItem().articleId == 0) {
            return;
        }
        if (holder.getItem().articleType == -1) {
            RollDetailActivity.launch(holder.getContext(), holder.getItem().articleId + "");

        } else {
            WebDetailActivity.start(holder.getContext(), holder.getItem().articleId + "");
        }
    }
}
