/*
 * Click listener that finishes the ReadPDFActivity it holds, which closes that screen.
 */
package app.stock.detail;

import android.view.View;

import com.mellaren.kechuangban.stock.ReadPDFActivity;

public class CloseClickListener implements View.OnClickListener {

  public final ReadPDFActivity activity;

  public CloseClickListener(final ReadPDFActivity readPDFActivity) {
    activity = readPDFActivity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
