/*
 * Subclass of Glide RequestOptions. Each override calls the base method and narrows the return
 * type to ImageOptions, so chained option calls keep this type. Every cast assumes the base
 * returns this object or a copy of its class. ImageRequestManager uses apply to turn plain
 * RequestOptions into this class.
 */
package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions extends RequestOptions implements Cloneable {

    @Override
    public ImageOptions lock() {
        // Returns this regardless of what super.lock() returns.
        super.lock();
        return this;
    }

    @Override
    public ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    public ImageOptions placeholder(int f) {
        return (ImageOptions) super.placeholder(f);
    }

    /**
     * The cast holds as long as the base copies through Object.clone, which keeps the runtime
     * class ImageOptions.
     */
    @Override
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    /**
     * Passing true keeps the loaded image out of Glide's memory cache.
     */
    @Override
    public ImageOptions skipMemoryCache(boolean hasHighQualityFlag) {
        return (ImageOptions) super.skipMemoryCache(hasHighQualityFlag);
    }

    @Override
    public ImageOptions override(int requestWidth, int requestHeight) {
        return (ImageOptions) super.override(requestWidth, requestHeight);
    }

    @Override
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @Override
    public ImageOptions sizeMultiplier(float f) {
        return (ImageOptions) super.sizeMultiplier(f);
    }

    @Override
    public ImageOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageOptions priority(Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @Override
    public ImageOptions error(int i) {
        return (ImageOptions) super.error(i);
    }

    @Override
    public ImageOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public ImageOptions signature(Key key) {
        return (ImageOptions) super.signature(key);
    }

    /**
     * The type parameter Y ties the value to the option's type, so a mismatched value does not
     * compile.
     */
    @Override
    public <Y> ImageOptions set(Option<Y> option, Y value) {
        return (ImageOptions) super.set(option, value);
    }

    @Override
    public ImageOptions decode(Class<?> aClass) {
        return (ImageOptions) super.decode(aClass);
    }

    @Override
    public ImageOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageOptions transform(Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final ImageOptions transforms(Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transforms(transformations);
    }

    /**
     * Merges the given options into this object. ImageRequestManager.setRequestOptions depends on
     * this to convert plain RequestOptions.
     */
    @Override
    public ImageOptions apply(BaseRequestOptions<?> options) {
        return (ImageOptions) super.apply(options);
    }

    @Override
    public ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }
}
