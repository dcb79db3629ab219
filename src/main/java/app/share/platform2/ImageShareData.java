/*
 * Holds a share payload of an image with accompanying text, set through the setters or the public
 * fields. The setter stores the given bitmap reference itself rather than a copy.
 */
package app.share.platform2;

import android.graphics.Bitmap;

import app.share.ShareContent;

public class ImageShareData implements ShareContent {
    public Bitmap image;
    public String text;

    public Bitmap getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }
}
