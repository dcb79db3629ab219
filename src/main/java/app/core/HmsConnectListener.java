/*
 * Receives the HMS agent's connection result code and only logs it at error level under the
 * MainActivity tag. The stored activity is never read.
 */
package app.core;

import android.util.Log;

import com.mellaren.kechuangban.MainActivity;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;

public class HmsConnectListener implements ConnectHandler {
    public final MainActivity activity;

    public HmsConnectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnect(int rst) {
        Log.e("MainActivity", "=============>HMS connect end  " + rst);
    }
}
