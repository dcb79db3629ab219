/*
 * Holds a share payload of an image, a title and a description. Each value has a getter and setter
 * that read or assign the public field directly, so calling a setter and assigning the field have
 * the same effect. No value is validated.
 */
package app.share.platform2;

import android.graphics.Bitmap;

import app.share.ShareContent;

public class TitledShareData implements ShareContent {
    public Bitmap image;
    public String title;
    public String description;

    public Bitmap getImage() {
        return image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
