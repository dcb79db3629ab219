package app.image.glide;

import com.bumptech.glide.request.RequestOptions;

import app.image.ImageRequest;

/**
 * Turns an ImageRequest's placeholder and error drawables into Glide options.
 */
public class GlideOptionsFactory {

    public RequestOptions create(ImageRequest request) {
        RequestOptions options = new RequestOptions();
        if (request.getPlaceholderRes() != 0) {
            options = options.placeholder(request.getPlaceholderRes());
        }
        if (request.getErrorRes() != 0) {
            options = options.error(request.getErrorRes());
        }
        return options;
    }
}
