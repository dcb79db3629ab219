/*
 * Runs a CommitDialog's commit listener on tap, then closes the dialog.
 */
package app.subject.ui;

import android.view.View;

public class CommitClickListener implements View.OnClickListener {

    private final CommitDialog dialog;

    public CommitClickListener(CommitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored and the dialog stays open.
        if (CommitDialog.getListener(dialog) != null) {
            CommitDialog.getListener(dialog).onCommit();
            dialog.dismiss();
        }
    }
}
