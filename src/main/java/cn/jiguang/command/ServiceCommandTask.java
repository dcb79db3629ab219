/*
 * Wraps a command, its Bundle extras, a context and a type code as a Runnable, so the choice of
 * route through CommandHelper is made when the task runs rather than when it is built.
 */
package cn.jiguang.command;

import android.content.Context;
import android.os.Bundle;
import cn.jiguang.core.process.ProcessUtil;
import cn.jiguang.log.Logger;

public final class ServiceCommandTask implements Runnable {
    public final CommandHelper helper;
    public String command;
    public Bundle extras;
    public Context context;
    public int type;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public ServiceCommandTask(CommandHelper helper, Context context, String command, Bundle extras, int type) {
        this.helper = helper;
        this.command = command;
        this.extras = extras;
        this.context = context;
        this.type = type;
    }

    // Type 1 always dispatches directly; otherwise the command only runs in the service or main process.
    @Override
    public final void run() {
        if (type == 1) {
            CommandHelper.dispatchCommand(helper, command, extras);
        } else if (ProcessUtil.isServiceProcess()) {
            // Only this path passes the context on to CommandHelper.
            CommandHelper.runCommand(helper, context, command, extras);
        } else {
            if (CommandHelper.isMainProcess(helper)) {
                CommandHelper.dispatchCommand(helper, command, extras);
            } else {
                // Outside both processes the command is dropped, leaving only this log line.
                Logger.i("JServiceCommandHelper", "is not main process - ");
            }
        }
    }
}
