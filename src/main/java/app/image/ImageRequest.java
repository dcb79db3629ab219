package app.image;

import android.view.View;

/**
 * One image load into a view. Build it with newBuilder (or ImageHelper.createRequest) and start it
 * with load().
 */
public class ImageRequest {

    private final View view;
    private final String url;
    private final int placeholderRes;
    private final int errorRes;
    private final ProgressListener progressListener;

    private ImageRequest(ImageRequestBuilder builder) {
        this.view = builder.view;
        this.url = builder.url;
        this.placeholderRes = builder.placeholderRes;
        this.errorRes = builder.errorRes;
        this.progressListener = builder.progressListener;
    }

    public static ImageRequestBuilder newBuilder(View view, String url) {
        return new ImageRequestBuilder(view, url);
    }

    public void load() {
        ImageDispatcher.getInstance().load(this);
    }

    public View getView() {
        return view;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 0 means none.
     */
    public int getPlaceholderRes() {
        return placeholderRes;
    }

    /**
     * 0 means none.
     */
    public int getErrorRes() {
        return errorRes;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public static class ImageRequestBuilder {
        private final View view;
        private final String url;
        private int placeholderRes;
        private int errorRes;
        private ProgressListener progressListener;

        public ImageRequestBuilder(View view, String url) {
            this.view = view;
            this.url = url;
        }

        public ImageRequestBuilder setPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        public ImageRequestBuilder setErrorRes(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        public ImageRequestBuilder setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
