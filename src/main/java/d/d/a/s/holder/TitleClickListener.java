/*
 * Click listener for a news row's title; it calls NewsViewHolder.onTitleClick, the same path
 * ActionClickListener takes.
 */
package d.d.a.s.holder;

import android.view.View;

public class TitleClickListener implements View.OnClickListener {
    public final NewsViewHolder holder;

    public TitleClickListener(NewsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.onTitleClick(holder);
    }
}
