/*
 * Click listener for a news row's description view; it runs the same title-click handling as the
 * title view.
 */
package d.d.a.s.holder;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final NewsViewHolder holder;
    public ActionClickListener(NewsViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        holder.onTitleClick(holder);
    }
}
