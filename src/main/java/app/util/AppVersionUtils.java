/*
 * Reads the app's version name from the package manager, using the application instance as
 * context. Returns an empty string if the package lookup fails.
 */
package app.util;

import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mellaren.kechuangban.ClsReviewApplication;

/**
 * 获取app版本
 *
 */
public class AppVersionUtils {

    public static String getVersionName() {
        ContextWrapper ctx = ClsReviewApplication.getInstance();
        // 获取packagemanager的实例
        PackageManager packageManager = ctx.getPackageManager();
        // 获取本应用的包信息，0表示不附加额外标志
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // This early return means packInfo is never dereferenced while it is still null.
            return "";
        }
        return packInfo.versionName;
    }
}
