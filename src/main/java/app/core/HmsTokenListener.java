/*
 * Receives the HMS agent's token request result code and only logs it at error level under the
 * MainActivity tag. The stored activity is never read.
 */
package app.core;

import android.util.Log;

import com.mellaren.kechuangban.MainActivity;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public class HmsTokenListener implements GetTokenHandler {
    public final MainActivity activity;

    public HmsTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int rst) {
        Log.e("MainActivity", "=============>HMS getToken  " + rst);
    }
}
