/*
 * Shows or hides the owning feed holder's image layout in response to messages: what 0 makes it
 * visible, 1 hides it, and any other value is ignored.
 */
package app.subject.holder;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class VisibilityHandler extends Handler {
  public final SubjectFeedHolder owner;

  /**
   * Because no Looper is passed, messages are handled on the Looper of the thread that constructs
   * the handler.
   */
  public VisibilityHandler(final SubjectFeedHolder owner) {
    this.owner = owner;
  }

  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        SubjectFeedHolder.getImageLayout(owner).setVisibility(View.VISIBLE);
        break;
      case 1:
        SubjectFeedHolder.getImageLayout(owner).setVisibility(View.GONE);
        break;
    }
  }
}
