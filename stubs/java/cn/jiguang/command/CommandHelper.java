// Stand-in for JCore, the JPush core library (cn.jiguang, not served by Maven): the command helper
// that ServiceCommandTask runs against. There is no JPush service here, so commands are only logged.
package cn.jiguang.command;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.log.Logger;

public class CommandHelper {

    public static void dispatchCommand(CommandHelper helper, String command, Bundle extras) {
        Logger.i("JServiceCommandHelper", "dispatch " + command);
    }

    public static void runCommand(CommandHelper helper, Context context, String command, Bundle extras) {
        Logger.i("JServiceCommandHelper", "run " + command);
    }

    /** The app runs in one process, its main one. */
    public static boolean isMainProcess(CommandHelper helper) {
        return true;
    }
}
