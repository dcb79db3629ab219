/*
 * Registers the app's Glide module.
 */
package com.mellaren.kechuangban;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import app.image.glide.OkHttpClientFactory;
import app.image.loader.OkHttpUrlLoader;

import java.io.InputStream;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // replace drops Glide's existing GlideUrl-to-InputStream loaders, so URL image loads go
        // only through the OkHttp loader built on the client from OkHttpClientFactory.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(
                OkHttpClientFactory.getClient()));
    }

}
