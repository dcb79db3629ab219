/*
 * Subclass of Glide RequestBuilder. It re-declares the option, listener and load methods to return
 * ImageRequestBuilder of the same transcode type, so chains started from ImageRequestManager stay
 * on this type. Most overrides cast the base result. listener, load(Object) and load(String)
 * instead call the base and return this. The unchecked casts succeed only when the base returns
 * this builder or a copy of its class.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Arguments pass straight to the base. ImageRequestManager.as(Class) creates instances this
     * way.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Passing true keeps the loaded resource out of Glide's memory cache.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean hasHighQualityFlag) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(hasHighQualityFlag);
    }

    /**
     * The copy keeps the runtime class if the base clones through Object.clone, and the cast
     * depends on that.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int requestWidth, int requestHeight) {
        return (ImageRequestBuilder<TranscodeType>) super.override(requestWidth, requestHeight);
    }

    /**
     * Adds a listener alongside any already set. By contrast, listener(...) below replaces them.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float f) {
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(f);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> error(int i) {
        return (ImageRequestBuilder<TranscodeType>) super.error(i);
    }

    /**
     * With true, the request is served only from cache and fails instead of fetching the source.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key key) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * The type parameter Y keeps the value type matched to the option.
     */
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> aClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(aClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * Returns this instead of casting the base result, so this override cannot throw
     * ClassCastException. Whatever object the base returns is dropped.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        super.listener(listener);
        return this;
    }

    /**
     * The overload is picked by the argument's static type: load("a.png") goes to load(String), a
     * boxed Integer goes to load(Integer), and anything else comes here. All three keep the chain
     * typed as ImageRequestBuilder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Object obj) {
        super.load(obj);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String s) {
        super.load(s);
        return this;
    }

    /**
     * Unlike the other two load overloads, this one casts the base result, so it relies on the
     * base returning this builder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer integer) {
        return (ImageRequestBuilder<TranscodeType>) super.load(integer);
    }
}
