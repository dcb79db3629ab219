/*
 * On click, routes the push dialog's schema through SchemeRouter and then closes the dialog
 * activity.
 */
package push;

import android.os.Bundle;
import android.view.View;

import com.mellaren.kechuangban.push.PushDialog;

import app.config.AppConstants;
import app.util.SchemeRouter;

public class PushDialogOpenListener implements View.OnClickListener {

   public final PushDialog activity;

   public PushDialogOpenListener (PushDialog activity) { this.activity = activity; }

   @Override
   public void onClick (View view) {

      // The extras carry false under AppConstants.notificationKey and the same schema again under
      // the "schema" key.
      Bundle extra = new Bundle();
      extra.putBoolean(AppConstants.notificationKey, false);
      extra.putString("schema", PushDialog.getSchema(activity));
      SchemeRouter.handleScheme(PushDialog.getSchema(activity), activity, extra);
      activity.finish();
   }
}
