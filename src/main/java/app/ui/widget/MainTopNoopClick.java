/*
 * Click listener for the main top view whose click does nothing; the view passed in is only
 * stored.
 */
package app.ui.widget;

import android.view.View;

import com.mellaren.kechuangban.widgets.MainTopView;

public class MainTopNoopClick implements View.OnClickListener {
    public final MainTopView view;

    public MainTopNoopClick(MainTopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {

    }
}
