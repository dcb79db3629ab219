/*
 * Handles uncaught exceptions. It writes the stack trace of the failing throwable, and then each
 * throwable in its cause chain, to a timestamped text file in the crash folder of the external
 * cache directory. It then passes the same thread and exception to the handler that was the
 * default when this object was built.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault());

    public CrashHandler(Context context) {
        this.context = context;
        // The handler that is the default at construction time receives every crash once the file
        // step has finished.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);
            ex.printStackTrace(pw);
            pw.print("\n-------------------------------------\n");
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            pw.close();

            // The pattern uses hyphens in the time part, so the file name contains no colons.
            String time = dateFormat.format(new Date());
            String fileName = "crash-" + time + ".txt";
            File dir = new File(context.getExternalCacheDir(), "crash");

            dir.mkdirs();

            File file = new File(dir, fileName);
            FileOutputStream out = new FileOutputStream(file);
            try {
                String info = writer.toString();
                out.write(info.getBytes());
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // A failure while building or writing the file is only logged with the crash's own
            // message. The delegation below still runs.
            Log.i("myTag", "Exception Exception-->" + ex.getMessage());
        }
        defaultHandler.uncaughtException(thread, ex);
    }
}
