/*
 * Click listener that asks a RefreshLoadingLayout to load its data again, whichever view was
 * clicked.
 */
package app.ui.widget;

import android.view.View;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class RefreshRetryClick implements View.OnClickListener {
    public final RefreshLoadingLayout layout;

    public RefreshRetryClick(RefreshLoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.loadData();
    }
}
