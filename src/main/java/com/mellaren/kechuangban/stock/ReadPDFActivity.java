/*
 * Downloads a PDF from the url extra into a fixed cache file and shows it in a PDFView. A
 * non-cancelable progress dialog stays up from onCreate until loadPdf or onLoadFailed dismisses
 * it. FileDownloader reports to a PdfHandler built with this activity, and the static helpers
 * showPdf, showLoadError and getCacheFile let code holding the activity reach those steps and the
 * file.
 */
package com.mellaren.kechuangban.stock;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.github.barteksc.pdfviewer.PDFView;

import app.stock.detail.CloseClickListener;
import app.stock.detail.PdfErrorCallback;
import app.stock.detail.PdfHandler;
import app.util.FileDownloader;

import java.io.File;

public class ReadPDFActivity extends SwipeBackActivity {

  public PDFView pdfView;
  public ProgressDialog loadingDialog;
  public File cacheFile;

  public static File getCacheFile(ReadPDFActivity context) {
    return context.cacheFile;
  }

  public static void showLoadError(ReadPDFActivity context) {
    context.onLoadFailed();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_read_pdf);
    findViewById(R.id.lay_toolbar_back).setOnClickListener(new CloseClickListener(this));
    pdfView = (PDFView) findViewById(R.id.pdfview);
    File cacheDir = getCacheDir();
    //noinspection ResultOfMethodCallIgnored
    cacheDir.mkdirs();
    // The name is fixed, so each download overwrites the previous PDF.
    cacheFile = new File(cacheDir, "cache.pdf");
    PdfHandler pdfHandler = new PdfHandler(this);
    loadingDialog = new ProgressDialog(this);
    // The dialog cannot be dismissed by the user; only code closes it.
    loadingDialog.setCancelable(false);
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.show();
    FileDownloader.download(getIntent().getStringExtra("url"), pdfHandler, cacheFile);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The dialog is dismissed when the activity is destroyed, even if loading is still running.
    loadingDialog.dismiss();
  }

  public final void onLoadFailed() {
    loadingDialog.dismiss();
    // The dialog is always dismissed first; the toast is skipped when the activity is already
    // finishing.
    if (isFinishing()) return;
    Toast.makeText(this, "加载失败...", Toast.LENGTH_SHORT).show();
  }

  public final void loadPdf(File file) {
    loadingDialog.dismiss();
    // Vertical swiping, double-tap zoom and annotations are on, the document opens at page 0, and
    // render errors go to a PdfErrorCallback.
    PDFView.Configurator configurator = pdfView.fromFile(file);
    configurator.enableSwipe(true);
    configurator.swipeHorizontal(false);
    configurator.enableDoubletap(true);
    configurator.defaultPage(0);
    configurator.enableAnnotationRendering(true);
    configurator.onError(new PdfErrorCallback(this));
    configurator.load();
  }

  public static void start(Context context, String url) {
    Intent intent = new Intent(context, ReadPDFActivity.class);
    intent.putExtra("url", url);
    context.startActivity(intent);
  }

  public static void showPdf(ReadPDFActivity activity, File file) {
    activity.loadPdf(file);
  }
}
