// Stand-in for JCore, the JPush core library (cn.jiguang, not served by Maven): its logger.
package cn.jiguang.log;

import android.util.Log;

public class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
