/*
 * Click handler that asks the holder's expand controller to toggle that holder.
 */
package app.ui;

import android.view.View;

public class FollowClickListener implements View.OnClickListener {
    public final TopicViewHolder holder;
    public FollowClickListener(TopicViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        TopicViewHolder.getAnimHelper(holder).toggle(holder);
    }
}
