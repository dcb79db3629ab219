/*
 * A full-screen, transparent, title-less dialog with confirm and cancel buttons that forwards each
 * tap to a SaveOptionsListener. The listener may be set before or after the dialog is shown. With
 * no listener set, taps do nothing and the dialog stays open.
 */
package photo.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.mellaren.kechuangban.R;

public class SaveOptionsDialog extends Dialog implements View.OnClickListener {

   public Button confirmButton;

   public Button cancelButton;

   public SaveOptionsListener listener;


   public SaveOptionsDialog (Context context) { super(context); }


   public void setListener (SaveOptionsListener listener) {

      this.listener = listener;
   }


   @Override
   public void onClick (View v) {

      int viewId = v.getId();

      // Dispatches on the clicked view's id; any id other than the two buttons falls through with
      // no effect.
      switch (viewId) {

         case R.id.save_confirm:

            if (listener != null) {

               listener.onConfirm();
            }

            break;

         case R.id.save_cancel:

            if (listener != null) {

               listener.cancel();
            }
            break;

      }

   }


   @Override
   public void onCreate (Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);

      // Must come before setContentView, since Android rejects window feature requests once
      // content is set.
      requestWindowFeature(Window.FEATURE_NO_TITLE);

      setContentView(R.layout.save_options_dialog);

      // Copies the current window attributes so that only width and height change to fill the
      // parent.
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();

      Window window = getWindow();

      params.copyFrom(window.getAttributes());

      params.width = WindowManager.LayoutParams.MATCH_PARENT;

      params.height = WindowManager.LayoutParams.MATCH_PARENT;

      window.setAttributes(params);

      window.setBackgroundDrawableResource(android.R.color.transparent);

      // The lookups run after setContentView, which is when the layout's buttons exist.
      confirmButton = (Button) findViewById(R.id.save_confirm);

      cancelButton = (Button) findViewById(R.id.save_cancel);

      confirmButton.setOnClickListener(this);

      cancelButton.setOnClickListener(this);
   }


   public interface SaveOptionsListener {

      void onConfirm ();

      void cancel ();
   }
}
