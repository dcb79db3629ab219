/*
 * Error listener for the PDF view that reports failures to the ReadPDFActivity it was built with.
 */
package app.stock.detail;

import com.mellaren.kechuangban.stock.ReadPDFActivity;

/**
 * Any Throwable passed to onError leads to ReadPDFActivity.showLoadError.
 */
public class PdfErrorCallback implements com.github.barteksc.pdfviewer.listener.OnErrorListener {

  public final ReadPDFActivity activity;

  public PdfErrorCallback(final ReadPDFActivity readPDFActivity) {
    activity = readPDFActivity;
  }

  @Override
  public void onError(Throwable throwable) {
    ReadPDFActivity.showLoadError(activity);
  }
}
