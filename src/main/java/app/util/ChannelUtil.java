/*
 * Reads a channel name in a static initializer, which runs when the class is first used. It opens
 * the installed APK as a zip and keeps the suffix of any entry under the channel prefix in
 * META-INF. When several entries match, the last one listed wins. When none match or the APK
 * cannot be read, channel stays null.
 */
package app.util;

import android.util.Log;

import com.mellaren.kechuangban.ClsReviewApplication;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    static{
        String sourceDir = ClsReviewApplication.getInstance().getPackageCodePath();// 获取到apk的路径
        Log.e("ChannelUtil", "sourceDir-->"+ sourceDir);
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/EGUAN_CHANNEL_")) {
                    // Index 23 is the length of the prefix matched above, so only the channel
                    // suffix is kept.
                    channel = entryName.substring(23,entryName.length());
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }finally{
           if(zipfile != null){
               try {
                   zipfile.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
        }
    }

    /**
     * Declared without an initializer so that the value assigned by the static block above
     * survives; an initializer here would run after the block and overwrite it.
     */
    public static String channel;
}
