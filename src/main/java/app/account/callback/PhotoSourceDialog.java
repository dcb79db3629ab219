/*
 * Bottom-sheet chooser for an image source. The album and camera rows call the matching listener
 * method, and every click, cancel included, dismisses the dialog.
 */
package app.account.callback;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.mellaren.kechuangban.R;

public class PhotoSourceDialog extends Dialog implements View.OnClickListener {

    public PhotoSourceListener listener;

    public PhotoSourceDialog(Context context, PhotoSourceListener listener) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_bottom_album);
        this.listener = listener;
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_album:
                // A null listener is allowed; in that case the click only closes the dialog.
                if (listener != null) {
                    listener.onAlbum();
                }
                break;

            case R.id.tv_camera:
                if (listener != null) {
                    listener.onCamera();
                }
                break;

            default:
                break;
        }
        // Dismissal happens after the listener call, so the listener runs while the dialog is
        // still showing.
        dismiss();
    }

    public interface PhotoSourceListener {

        void onCamera();

        void onAlbum();

    }

}
