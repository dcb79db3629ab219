package app.company.view;

import android.view.View;

import com.mellaren.kechuangban.company.CompanyDynamicsActivity;
import com.mellaren.kechuangban.company.widgets.CheckProcessView;

/**
 * A tap on a review stage opens the company dynamics screen on that stage's tab.
 */
public class CheckProcessClickListener implements View.OnClickListener {

    public final CheckProcessView view;
    public final int code;

    public CheckProcessClickListener(CheckProcessView view, int code) {
        this.view = view;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        CompanyDynamicsActivity.start(view.getContext(), code);
    }
}
