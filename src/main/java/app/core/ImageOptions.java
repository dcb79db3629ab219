package app.core;

import android.graphics.Bitmap;

import d.c.a.c.b.s;
import d.c.a.c.n;

/**
 * Overrides narrow the return type so chained option calls keep ImageOptions. Each cast holds only
 * while the base returns this instance or a copy of the same runtime class.
 */
public final class ImageOptions extends d.c.a.g.f_2 implements Cloneable {

    @Override
    public ImageOptions C() {
        // Returns this regardless of what super.C() returns.
        super.C();
        return this;
    }

    @Override
    public ImageOptions D() {
        return (ImageOptions) super.D();
    }

    @Override
    public ImageOptions E() {
        return (ImageOptions) super.E();
    }

    @Override
    public ImageOptions F() {
        return (ImageOptions) super.F();
    }

    @Override
    public ImageOptions c(int f) {
        return (ImageOptions) super.c(f);
    }

    @Override
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    public ImageOptions b(boolean hasHighQualityFlag) {
        return (ImageOptions) super.b(hasHighQualityFlag);
    }

    @Override
    public ImageOptions b(int requestWidth, int requestHeight) {
        return (ImageOptions) super.b(requestWidth, requestHeight);
    }

    @Override
    public ImageOptions b() {
        return (ImageOptions) super.b();
    }

    @Override
    public ImageOptions a(float f) {
        return (ImageOptions) super.a(f);
    }

    @Override
    public ImageOptions a(s strategy) {
        return (ImageOptions) super.a(strategy);
    }

    @Override
    public ImageOptions a(d.c.a.j_2 priority) {
        return (ImageOptions) super.a(priority);
    }

    @Override
    public ImageOptions a(int i) {
        return (ImageOptions) super.a(i);
    }

    @Override
    public ImageOptions a(boolean flag) {
        return (ImageOptions) super.a(flag);
    }

    @Override
    public ImageOptions a(d.c.a.c.g_2 key) {
        return (ImageOptions) super.a(key);
    }

    @Override
    public <Y> ImageOptions a(d.c.a.c.j_2<Y> option, Y value) {
        return (ImageOptions) super.a(option, value);
    }

    @Override
    public ImageOptions a(Class<?> aClass) {
        return (ImageOptions) super.a(aClass);
    }

    @Override
    public ImageOptions a(d.c.a.c.d.a.j_2 downsampleStrategy) {
        return (ImageOptions) super.a(downsampleStrategy);
    }

    @Override
    public ImageOptions a(n<Bitmap> transformation) {
        return (ImageOptions) super.a(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final ImageOptions a(n<Bitmap>... transformations) {
        return (ImageOptions) super.a(transformations);
    }

    @Override
    public ImageOptions a(d.c.a.g.a_2<?> options) {
        return (ImageOptions) super.a(options);
    }

    @Override
    public ImageOptions a() {
        return (ImageOptions) super.a();
    }
}
