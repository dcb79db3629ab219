/*
 * Bottom-sheet logout confirmation: cancel just dismisses the dialog. Logout calls the logout API
 * with a DismissCallback, which on success resets the session and closes both the dialog and its
 * activity.
 */
package app.account.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.mellaren.kechuangban.R;

import app.user.api.UserApi;

public class OfflineLogoutDialog extends Dialog implements View.OnClickListener {

    public Activity activity;

    public OfflineLogoutDialog(Context context) {
        super(context, R.style.customDialog);
        // activity stays null when the dialog is built from a context that is not an activity, and
        // DismissCallback checks for that before finishing it.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        setContentView(R.layout.dialog_bottom_logout);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Full width and bottom gravity make the dialog sit along the bottom edge of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_logout:
                logout();
                break;

            default:
                break;
        }
    }

    public final void logout() {
        UserApi.logout(new DismissCallback(this));
    }

}
