/*
 * Holds the url, source, content text and image for a share. The fields are public and set
 * directly, the getters return them unchanged, and nothing is checked for null.
 */
package app.share.platform2;

import android.graphics.Bitmap;

import app.share.ShareContent;

public class ContentShareData implements ShareContent {
    public String url;
    public String source;
    public String content;
    public Bitmap image;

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
}
