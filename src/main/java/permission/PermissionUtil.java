/*
 * Handles runtime permission requests and checks. requestPermission asks through RxPermissions and
 * reports the outcome to a callback through PermissionResultConsumer. lacksPermission checks the
 * current grant state right away and logs the raw check result.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtil {
    public interface PermissionCallback {
        void onResult(boolean isGranted);
    }

    public static final String TAG = "b";

    public static void requestPermission(Activity context, String permission, PermissionCallback callback) {
        // The Activity must be a FragmentActivity, because the cast throws ClassCastException for
        // any other kind.
        new RxPermissions((FragmentActivity) context)
                .request(permission)
                .subscribe(new PermissionResultConsumer(callback));
    }

    public static boolean lacksPermission(Context context, String permission) {
        int checkSelfPermissionWrite = android.support.v4.content.ContextCompat.checkSelfPermission(context, permission);
        Log.e(TAG, "敏感权限 persimission" + permission + "检查果 checkSelfPermissionWrite=" + checkSelfPermissionWrite);
        // Any result other than PERMISSION_GRANTED counts as missing, so true means the permission
        // is not granted.
        if (checkSelfPermissionWrite != PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
}
