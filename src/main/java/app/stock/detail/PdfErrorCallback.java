package app.stock.detail;

import com.mellaren.kechuangban.stock.ReadPDFActivity;

/**
 * Any Throwable passed to a leads to ReadPDFActivity.showLoadError.
 */
public class PdfErrorCallback implements d.e.a.a.c.c_2 {

  public final ReadPDFActivity activity;

  public PdfErrorCallback(final ReadPDFActivity readPDFActivity) {
    activity = readPDFActivity;
  }

  @Override
  public void a(Throwable throwable) {
    ReadPDFActivity.showLoadError(activity);
  }
}
