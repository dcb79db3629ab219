package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mellaren.kechuangban.MyGlideModule;

import app.image.glide.GlideOptionsFactory;
import app.image.glide.OkHttpClientFactory;

/**
 * Runs ImageRequests through the configured library (only Glide).
 */
public class ImageDispatcher {

    private static final ImageDispatcher INSTANCE = new ImageDispatcher();

    private GlideOptionsFactory optionsFactory = new GlideOptionsFactory();

    public static ImageDispatcher getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ImageConfig config) {
        Context appContext = context.getApplicationContext();
        if (config.getOptionsFactory() != null) {
            optionsFactory = config.getOptionsFactory();
        }
        GlideBuilder builder = new GlideBuilder();
        if (config.getMaxCacheBytes() > 0) {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(appContext, config.getMaxCacheBytes()));
        }
        Glide.init(appContext, builder);
        // Without annotation processing no generated code finds MyGlideModule, so its components
        // (the progress-reporting OkHttp loader) are registered here.
        Glide glide = Glide.get(appContext);
        new MyGlideModule().registerComponents(appContext, glide, glide.getRegistry());
    }

    public void load(ImageRequest request) {
        View view = request.getView();
        if (!(view instanceof ImageView)) {
            return;
        }
        String url = request.getUrl();
        RequestBuilder<Drawable> builder = Glide.with(view).load(url).apply(optionsFactory.create(request));
        ProgressListener progressListener = request.getProgressListener();
        if (progressListener != null && url != null) {
            OkHttpClientFactory.addListener(url, progressListener);
            builder = builder.listener(new ProgressRemover(url, progressListener));
        }
        builder.into((ImageView) view);
    }

    /**
     * Unregisters the progress listener once the load ends either way.
     */
    private static class ProgressRemover implements RequestListener<Drawable> {
        private final String url;
        private final ProgressListener progressListener;

        ProgressRemover(String url, ProgressListener progressListener) {
            this.url = url;
            this.progressListener = progressListener;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            OkHttpClientFactory.removeListener(url, progressListener);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            OkHttpClientFactory.removeListener(url, progressListener);
            return false;
        }
    }
}
