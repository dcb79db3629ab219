/*
 * Opens the detail screen for the article bound to a comment row when that row is tapped.
 */
package app.share.listener;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.rolling.RollDetailActivity;

public class ShareNewsClickListener implements View.OnClickListener {

    public final CommentViewHolder owner;

    public ShareNewsClickListener(CommentViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // An articleType of -1 opens RollDetailActivity and any other value opens
        // WebDetailActivity. The id is passed as text, so 42 becomes "42".
        if (owner.getItem().articleType == -1) {
            RollDetailActivity.launch(owner.getContext(), "" + owner.getItem().articleId);
        } else {
            WebDetailActivity.start(owner.getContext(), "" + owner.getItem().articleId);
        }
    }

}
