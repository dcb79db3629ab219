/*
 * Turns load-result messages into ReadPDFActivity updates: it either shows the cached file or
 * shows a load error.
 */
package app.stock.detail;

import android.os.Handler;
import android.os.Message;

import com.mellaren.kechuangban.stock.ReadPDFActivity;

public class PdfHandler extends Handler {

  public final ReadPDFActivity activity;

  public PdfHandler(final ReadPDFActivity readPDFActivity) {
    activity = readPDFActivity;
  }

  @Override
  public void handleMessage(Message message) {
    // For what 200 with arg1 100, the cached file is shown unless the activity is finishing. For
    // what 200 with any other arg1, and for unknown codes, nothing happens. For what 100, the
    // error is shown even while the activity is finishing.
    switch (message.what) {
      case 200:
        if (activity.isFinishing()) {
          return;
        }
        if (message.arg1 == 100) {
          ReadPDFActivity.showPdf(activity, ReadPDFActivity.getCacheFile(activity));
          return;
        }

        return;
      case 100:
        ReadPDFActivity.showLoadError(activity);
        return;
      default:
        return;
    }
  }
}
