/*
 * Handles the send-code response on the user flow screen: success stores the returned identifier
 * as the ticket, disables the send view and starts the countdown.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserFlowActivity;

import app.http.ApiCallback;
import app.model.IdentifierInfo;

public class FlowCallback extends ApiCallback<IdentifierInfo> {

    public final UserFlowActivity activity;

    public FlowCallback(UserFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IdentifierInfo data) {
        UserFlowActivity.setTicket(activity, data.identifier);
        UserFlowActivity.getSendCodeView(activity).setEnabled(false);
        UserFlowActivity.getCountdown(activity).start();
    }

    @Override
    public void onRequestFinished(boolean success) {
        // Clickability is restored on every outcome, but the view is re-enabled only on failure,
        // because after a success the countdown re-enables it when it ends.
        UserFlowActivity.getSendCodeView(activity).setClickable(true);
        if (!success) {
            UserFlowActivity.getSendCodeView(activity).setEnabled(true);
        }
    }

}
