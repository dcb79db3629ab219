/*
 * Asks PackageManager whether any broadcast receiver can handle the given intent; a null or empty
 * query result counts as none.
 */
package d.d.a.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ReceiverChecker {

    /**
     * 静态注册BroadcastReceiver，判断是否存在可以接收指定Intent的广播接收器
     */
    public static boolean hasBroadcastReceiver(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }

}
