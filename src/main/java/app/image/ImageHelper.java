package app.image;

import android.view.View;
import android.widget.ImageView;

public class ImageHelper {

    public static void display(ImageView imageView, String url) {
        createRequest(imageView, url).build().load();
    }

    public static ImageRequest.ImageRequestBuilder createRequest(View view, String url) {
        return ImageRequest.newBuilder(view, url);
    }
}
