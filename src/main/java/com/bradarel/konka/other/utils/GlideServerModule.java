package com.bradarel.konka.other.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.lzy.okgo.OkGo;

import java.io.InputStream;

/**
 * Glide fetches pictures on the app's OkHttpClient, so picture addresses follow the same
 * konka.server rule as the app's requests (see OkHttpUtils). Declared in the manifest.
 */
public class GlideServerModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        OkHttpUtils.getInstance();
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkGo.getInstance().getOkHttpClient()));
    }
}
