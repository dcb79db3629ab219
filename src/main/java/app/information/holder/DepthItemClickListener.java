/*
 * Opens WebDetailActivity for one depth item when its row is tapped, passing the item's numeric id
 * as a string.
 */
package app.information.holder;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;

import app.information.model.DepthItem;
import app.util.ViewUtils;

public class DepthItemClickListener implements View.OnClickListener {
    public final DepthViewHolder holder;
    /**
     * Fixed at construction, so each bind needs a new listener.
     */
    public final DepthItem item;

    public DepthItemClickListener(DepthViewHolder holder, DepthItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }

        WebDetailActivity.start(holder.getContext(), item.id + "");
    }
}
