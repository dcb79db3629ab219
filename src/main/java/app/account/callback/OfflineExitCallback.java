/*
 * When the offline dialog's exit request succeeds, re-enables push and resets the session,
 * finishes the dialog activity and starts MainActivity from it.
 */
package app.account.callback;


import com.mellaren.kechuangban.MainActivity;
import com.mellaren.kechuangban.account.OfflineDialogActivity;

import app.http.ApiCallback;
import app.util.SessionManager;

public class OfflineExitCallback extends ApiCallback<Object> {

    public final OfflineDialogActivity activity;

    public OfflineExitCallback(OfflineDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        SessionManager.enablePushAndReset();
        activity.finish();
        MainActivity.start(activity);
    }

}
