/*
 * On click, opens the user centre screen from the main top view's context; the clicked view
 * argument is ignored.
 */
package app.ui.widget;

import android.view.View;

import com.mellaren.kechuangban.account.UserCenterActivity;
import com.mellaren.kechuangban.widgets.MainTopView;

public class MainTopUserCenterClick implements View.OnClickListener {
    public final MainTopView view;

    public MainTopUserCenterClick(MainTopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        UserCenterActivity.start(view.getContext());
    }
}
