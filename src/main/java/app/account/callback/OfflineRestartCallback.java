/*
 * When the offline dialog's restart request succeeds, restores the login with no user data,
 * finishes the dialog activity and starts MainActivity from it.
 */
package app.account.callback;


import com.mellaren.kechuangban.MainActivity;
import com.mellaren.kechuangban.account.OfflineDialogActivity;

import app.http.ApiCallback;
import app.util.SessionManager;

public class OfflineRestartCallback extends ApiCallback<Object> {

    public final OfflineDialogActivity activity;

    public OfflineRestartCallback(OfflineDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        SessionManager.restoreLogin(activity, null);
        activity.finish();
        MainActivity.start(activity);
    }

}
