package app.util;

import android.os.Handler;

import java.io.File;

/** Downloads a url into a file on a worker thread; progress goes to the handler (see DownloadThread). */
public class FileDownloader {

    public static void download(String url, Handler handler, File file) {
        new DownloadThread(url, file, handler).start();
    }
}
