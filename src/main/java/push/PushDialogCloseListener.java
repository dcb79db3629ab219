/*
 * Closes the push dialog activity on click without routing anything.
 */
package push;

import android.view.View;

import com.mellaren.kechuangban.push.PushDialog;

public class PushDialogCloseListener implements View.OnClickListener {

   public final PushDialog activity;

   public PushDialogCloseListener (PushDialog activity) { this.activity = activity; }

   @Override
   public void onClick (View view) { activity.finish(); }
}
