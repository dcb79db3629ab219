/*
 * On a successful logout request, re-enables push and resets the session, then closes the bottom
 * dialog and finishes the hosting activity when the dialog was built from one.
 */
package app.account.callback;

import app.http.ApiCallback;
import app.util.SessionManager;

public class DismissCallback extends ApiCallback<Object> {

    public final OfflineLogoutDialog dialog;

    public DismissCallback(OfflineLogoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        SessionManager.enablePushAndReset();
        dialog.dismiss();
        if (dialog.activity != null) {
            dialog.activity.finish();
        }
    }

}
