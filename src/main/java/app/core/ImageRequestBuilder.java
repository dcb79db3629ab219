package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import d.c.a.c.b.s;
import d.c.a.c.n;
import d.c.a.m;
import d.c.a.o;

/**
 * Narrows every chained setter to ImageRequestBuilder. Each cast holds only while the base returns
 * this builder or a copy of the same runtime class.
 */
public class ImageRequestBuilder<TranscodeType> extends m<TranscodeType> implements Cloneable {

    /**
     * Arguments pass straight to the base. ImageRequestManager.a(Class) creates instances this
     * way.
     */
    public ImageRequestBuilder(d.c.a.e_2 glide, o requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> D() {
        return (ImageRequestBuilder<TranscodeType>) super.D();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> E() {
        return (ImageRequestBuilder<TranscodeType>) super.E();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> F() {
        return (ImageRequestBuilder<TranscodeType>) super.F();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> c(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.c(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> b(boolean hasHighQualityFlag) {
        return (ImageRequestBuilder<TranscodeType>) super.b(hasHighQualityFlag);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> b(int requestWidth, int requestHeight) {
        return (ImageRequestBuilder<TranscodeType>) super.b(requestWidth, requestHeight);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> b(d.c.a.g.e_2<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.b(listener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(float f) {
        return (ImageRequestBuilder<TranscodeType>) super.a(f);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(s strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(d.c.a.j_2 priority) {
        return (ImageRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(int i) {
        return (ImageRequestBuilder<TranscodeType>) super.a(i);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.a(flag);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(d.c.a.c.g_2 key) {
        return (ImageRequestBuilder<TranscodeType>) super.a(key);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> a(d.c.a.c.j_2<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Class<?> aClass) {
        return (ImageRequestBuilder<TranscodeType>) super.a(aClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(d.c.a.c.d.a.j_2 downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(n<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(d.c.a.g.a_2<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * This and the two methods below return this instead of the base result, so chaining continues
     * on this builder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> a(d.c.a.g.e_2<TranscodeType> listener) {
        super.a(listener);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Object obj) {
        super.a(obj);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(String s) {
        super.a(s);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Integer integer) {
        return (ImageRequestBuilder<TranscodeType>) super.a(integer);
    }
}
