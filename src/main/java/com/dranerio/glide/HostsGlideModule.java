/*
 * Glide module that swaps in its own loader for Glide's default GlideUrl-to-InputStream loader.
 * The new loader passes each URL through RxJavaHelper.mapUrl and then fetches it with Glide's
 * standard HttpGlideUrlLoader. No builder options are changed.
 */
package com.dranerio.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;
import com.normerex.rxjavahelper.RxJavaHelper;

import java.io.InputStream;

/**
 * Glide's image requests go through the same hosts mapping as the app's HTTP client
 * (RxJavaHelper.mapUrl). Declared in the manifest, as no generated Glide module is built.
 */
public class HostsGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes the loaders Glide registered for this model and data pair, so every URL
        // image request comes through this factory.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                // A new HTTP loader for each built ModelLoader; it does the actual network fetch.
                HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                        // If the mapping leaves the URL unchanged, the original GlideUrl is passed
                        // on with its headers and cache key. Otherwise a new GlideUrl is built
                        // from the mapped string, and it carries no headers from the original.
                        String to = RxJavaHelper.mapUrl(url.toStringUrl());
                        return http.buildLoadData(to.equals(url.toStringUrl()) ? url : new GlideUrl(to), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl url) {
                        // Claims every GlideUrl, so none falls back to another loader.
                        return true;
                    }
                };
            }

            // The factory holds no resources, so there is nothing to release.
            @Override
            public void teardown() {
            }
        });
    }
}
