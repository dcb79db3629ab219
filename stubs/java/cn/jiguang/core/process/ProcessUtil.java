// Stand-in for JCore, the JPush core library (cn.jiguang, not served by Maven): there is no JPush
// service process here.
package cn.jiguang.core.process;

public class ProcessUtil {
    public static boolean isServiceProcess() {
        return false;
    }
}
