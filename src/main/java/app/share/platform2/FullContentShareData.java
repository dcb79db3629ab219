/*
 * Holds the same share payload as ContentShareData plus a title. Values are written to the public
 * fields and read back through getters without validation, so any of them may be null when read.
 */
package app.share.platform2;

import android.graphics.Bitmap;

import app.share.ShareContent;

public class FullContentShareData implements ShareContent {
    public String url;
    public String source;
    public String content;
    public Bitmap image;
    public String title;

    public String getContent() {
        return content;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
