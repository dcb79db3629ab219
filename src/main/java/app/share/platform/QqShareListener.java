/*
 * Bridges the IUiListener callbacks of a QqHandler share to its ShareStatusListener, reporting the
 * entry's platform. Each of the three outcomes is forwarded first, and then tempFile is handed to
 * QqHandler.deleteTempFile.
 */
package app.share.platform;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;

public class QqShareListener implements IUiListener {

    public final QqHandler platform;
    public final File tempFile;

    public QqShareListener(QqHandler platform, File tempFile) {
        this.platform = platform;
        this.tempFile = tempFile;
    }

    @Override
    public void onComplete(Object o) {
        QqHandler.getListener(platform).onSuccess(QqHandler.getEntry(platform).getPlatform());
        QqHandler.deleteTempFile(platform, tempFile);
    }

    @Override
    public void onCancel() {
        QqHandler.getListener(platform).onCancel(QqHandler.getEntry(platform).getPlatform());
        QqHandler.deleteTempFile(platform, tempFile);
    }

    @Override
    public void onError(UiError e) {
        // The code, message and detail are joined into one string that is logged and passed as the
        // failure reason.
        String msg = "errcode=" + e.errorCode + " errmsg=" + e.errorMessage + " errdetail=" + e.errorDetail;
        Log.e("QQHandler", msg);
        QqHandler.getListener(platform).onFail(QqHandler.getEntry(platform).getPlatform(), msg);
        QqHandler.deleteTempFile(platform, tempFile);
    }
}
