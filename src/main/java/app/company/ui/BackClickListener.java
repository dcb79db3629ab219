/*
 * Click handler that closes the given CompanyDynamicsActivity by calling finish() on it, so it can
 * act as a back button.
 */
package app.company.ui;

import android.view.View;

import com.mellaren.kechuangban.company.CompanyDynamicsActivity;

public class BackClickListener implements View.OnClickListener {

    public final CompanyDynamicsActivity activity;

    public BackClickListener(CompanyDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
