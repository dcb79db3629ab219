package app.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzonePublish;
import com.tencent.tauth.Tencent;

import app.share.ShareContent;
import app.share.ShareHandler;
import app.share.SharePlatform;
import app.share.ShareRegistry;
import app.share.ShareStatusListener;
import app.share.platform2.ImageShareData;
import app.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * QQ and QZone image share through the QQ SDK. The image goes by its local path; an image without
 * a path is first written to a temporary file, which the result listeners delete.
 */
public class QqHandler extends ShareHandler {

    public Tencent tencent;
    public ShareRegistry.QqEntry entry;
    public ShareStatusListener listener;
    public Context context;

    public static ShareStatusListener getListener(QqHandler handler) {
        return handler.listener;
    }

    public static ShareRegistry.QqEntry getEntry(QqHandler handler) {
        return handler.entry;
    }

    public static void deleteTempFile(QqHandler handler, File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    @Override
    public void init(Context context, ShareRegistry.ShareParams shareParams) {
        this.context = context;
        this.entry = (ShareRegistry.QqEntry) shareParams;
        this.tencent = Tencent.createInstance(entry.token, context);
    }

    @Override
    public void share(Activity act, ShareContent content, ShareStatusListener listener) {
        this.listener = listener;
        if (!(content instanceof ImageShareData)) {
            listener.onFail(entry.getPlatform(), "qq is not support this shareMedia");
            return;
        }
        ImageShareData data = (ImageShareData) content;
        String path = data.getText();
        File tempFile = null;
        if (TextUtils.isEmpty(path)) {
            tempFile = new File(act.getExternalCacheDir(), "qq_share_" + System.currentTimeMillis() + ".jpg");
            BitmapUtils.saveJpeg(data.getImage(), tempFile.getPath());
            path = tempFile.getPath();
        }

        Bundle params = new Bundle();
        if (entry.getPlatform() == SharePlatform.QZONE) {
            ArrayList<String> images = new ArrayList<>();
            images.add(path);
            params.putInt(QzonePublish.PUBLISH_TO_QZONE_KEY_TYPE, QzonePublish.PUBLISH_TO_QZONE_TYPE_PUBLISHMOOD);
            params.putStringArrayList(QzonePublish.PUBLISH_TO_QZONE_IMAGE_URL, images);
            tencent.publishToQzone(act, params, new QZoneShareListener(this, tempFile));
        } else {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
            tencent.shareToQQ(act, params, new QqShareListener(this, tempFile));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the SDK hands the result to the listener given with the share call
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
    }
}
