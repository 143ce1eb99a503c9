/*
 * Configures the app's Glide instance. When Glide registers components, this module pulls the
 * app's OkHttpClient from the application component and routes GlideUrl loads through it.
 */
package com.elvevia.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.elvevia.EnraApplication;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Glide loads over the app's OkHttpClient, so image requests carry the same bearer token as the
 * API calls.
 */
@GlideModule
public final class EnraGlideModule extends AppGlideModule {

    /**
     * Set by the injection at the start of registerComponents, and null before that.
     */
    @Inject
    OkHttpClient okHttpClient;

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        ((EnraApplication) context.getApplicationContext()).getAppComponent().inject(this);
        // replace swaps out Glide's default GlideUrl-to-InputStream loaders for the OkHttp one.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip looking up modules declared in the manifest.
        return false;
    }
}
