/*
 * Maps a file's extension, case-insensitively, to a media type from a small fixed table, for use
 * with multipart uploads.
 */
package app.http;

import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MimeTypes {

    public static Map<String, String> mimeTypes = new HashMap<>();
    static {
        mimeTypes.put("jpeg", "image/jpeg");
        mimeTypes.put("jpg", "image/jpeg");
        mimeTypes.put("png", "image/png");
        mimeTypes.put("css", "text/css");
    }

    public static MediaType getMimeType(File file) {
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        String mimeType = "";
        // Only a dot that is neither first nor last counts: "photo.PNG" gives image/png, while
        // ".jpg", "photo." and any extension missing from the table fall back to the empty type
        // string.
        if (dotIndex > 0 && dotIndex != name.length() - 1) {
            String mime = mimeTypes.get(name.substring(dotIndex + 1).toLowerCase());
            mimeType = null != mime ? mime: mimeType;
        }
        return MediaType.parse(mimeType);
    }

}
