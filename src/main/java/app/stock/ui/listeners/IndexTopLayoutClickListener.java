/*
 * Click listener that keeps the IndexTopSuspensionLayout passed to its constructor in a public
 * final field, so the handler can reach that layout.
 */
package app.stock.ui.listeners;

import android.view.View;

import com.mellaren.kechuangban.stock.widgets.IndexTopSuspensionLayout;

public class IndexTopLayoutClickListener implements View.OnClickListener {

    public final IndexTopSuspensionLayout layout;

    public IndexTopLayoutClickListener(IndexTopSuspensionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
    }
}
