/*
 * Click listener for a common top layout whose click does nothing. It keeps a reference to the
 * layout it was created for.
 */
package app.ui.widget;

import android.view.View;

import com.mellaren.kechuangban.widgets.CommonTopLayout;

public class TopLayoutNoopClick implements View.OnClickListener {
    public final CommonTopLayout layout;

    public TopLayoutNoopClick(CommonTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
    }
}
