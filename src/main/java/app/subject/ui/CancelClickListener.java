/*
 * Closes the given CommitDialog on tap without calling its commit listener.
 */
package app.subject.ui;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    private final CommitDialog dialog;

    public CancelClickListener(CommitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
