/*
 * Downloads a URL into a file on its own thread once start() is called, and reports progress
 * through the handler. Each chunk that is read is written and flushed, and then a message with
 * what 200 and arg1 set to the percent received is sent. Any exception sends an empty message 100
 * instead. There is no separate completion message, so the last 200 message marks the end. Streams
 * and the connection are closed in finally.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadThread extends Thread {
    public final String url;
    public final Handler handler;
    public final File file;

    public DownloadThread(String url, File file, Handler handler) {
        this.url = url;
        this.file = file;
        this.handler = handler;
    }

    @Override
    public void run() {
        HttpURLConnection urlConnection = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            URL url = new URL(this.url);
            byte[] bytes = new byte[512000];
            int total = 0;
            int count;

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.146 Safari/537.36");

            // Kept as a float so that total / length is not integer division: 256000 of 1024000
            // bytes gives arg1 25. An unknown length is -1, which makes arg1 negative.
            float length = urlConnection.getContentLength();
            in = new BufferedInputStream(urlConnection.getInputStream());
            out = new BufferedOutputStream(new FileOutputStream(file));
            while ((count = in.read(bytes)) > -1) {
                out.write(bytes, 0, count);
                out.flush();

                total += count;
                Message msg = handler.obtainMessage(200);
                msg.arg1 = (int) ((total / length) * 100);
                msg.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("myTag", "Exception pdf-->" + e.getMessage());
            handler.sendEmptyMessage(100);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
