/*
 * Builds a Uri for a file path. On Android 7.0 (N) and above it goes through the FileProvider
 * registered under the package name plus ".fileprovider"; below that it returns a plain file Uri.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件URI工具类
 *
 */
public class FileUriUtils {

    /**
     * 利用FileProvider来发送Uri
     *
     * @param context
     * @param filePath
     * @return
     */
    public static Uri getFileUri(Context context, String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider",
                    new File(filePath));
        } else {
            return Uri.fromFile(new File(filePath));
        }
    }
}
