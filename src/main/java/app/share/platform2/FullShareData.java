/*
 * Holds a share payload of url, source, content, image and title, the same fields as
 * FullContentShareData. Values are assigned to the public fields directly and returned unchanged
 * by the getters.
 */
package app.share.platform2;

import android.graphics.Bitmap;

import app.share.ShareContent;

public class FullShareData implements ShareContent {
    public String url;
    public String source;
    public String content;
    public Bitmap image;
    public String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getSource() {
        return source;
    }
}
