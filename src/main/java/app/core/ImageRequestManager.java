package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.c.a.o;

public class ImageRequestManager extends o {
    public ImageRequestManager(d.c.a.e_2 glide, d.c.a.d.i_2 lifecycle, d.c.a.d.o treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> b() {
        return (ImageRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public ImageRequestBuilder<Drawable> c() {
        return (ImageRequestBuilder<Drawable>) super.c();
    }

    @Override
    public ImageRequestBuilder<d.c.a.c.d.e.c_2> d() {
        return (ImageRequestBuilder<d.c.a.c.d.e.c_2>) super.d();
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // The casts in b(), c(), d() and a(String) hold only while the base creates its builders
        // through this method.
        return new ImageRequestBuilder<>(d_4, this, resourceClass, e);
    }

    @Override
    public ImageRequestBuilder<Drawable> a(String string) {
        return (ImageRequestBuilder<Drawable>) super.a(string);
    }

    @Override
    public void a(d.c.a.g.f_2 requestOptions) {
        // Options that are not ImageOptions are applied to a new ImageOptions, so the base always
        // receives this subclass.
        if (requestOptions instanceof ImageOptions) {
            super.a(requestOptions);
        } else {
            super.a(new ImageOptions().a(requestOptions));
        }
    }
}
