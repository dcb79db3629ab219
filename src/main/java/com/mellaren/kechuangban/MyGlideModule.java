package com.mellaren.kechuangban;

import android.content.Context;

import d.c.a.c.c.l;
import d.c.a.e.a_2;
import d.c.a.e_2;
import d.c.a.k;
import app.image.glide.OkHttpClientFactory;
import app.image.loader.OkHttpUrlLoader;

import java.io.InputStream;

public class MyGlideModule extends a_2 {
    @Override
    public void a(Context context, e_2 glide, k registry) {
        super.a(context, glide, registry);
        // Routes loads of this model type to an InputStream through the shared client from
        // OkHttpClientFactory, after the base module's own setup.
        registry.b(l.class, InputStream.class, new OkHttpUrlLoader.Factory(
                OkHttpClientFactory.getClient()));
    }

}
