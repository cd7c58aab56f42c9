/*
 * Adapts Glide to the picture picker's ImageEngine. Plain and GIF loads go straight into the
 * ImageView. The long-image overload loads a Bitmap and picks the view itself. The four-argument
 * overload delegates to it with no callback. Folder and grid thumbnails are decoded at fixed sizes
 * and centre-cropped.
 */
package com.dranerio.telrolio.util.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide as the picture picker's image loader.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * The instance is created on the first call and reused afterwards. The class has no
     * per-request fields, so one instance serves every caller.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Long pictures go to the subsampling view, others to the plain one.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap gives the decoded size before any view is chosen. A CustomTarget is not bound
        // to a view, so the code below sets the views itself.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The loading indicator is hidden on success here and on failure in onLoadFailed.
                // A null callback is allowed, as the four-argument overload passes one.
                if (callback != null) callback.onHideLoading();
                // Long means taller than three times the width: 1000 x 3001 is long, while 1000 x
                // 3000 is not.
                boolean longImage = resource.getHeight() > resource.getWidth() * 3;
                // Without a long-image view, long pictures fall back to the plain ImageView.
                if (longImage && longImageView != null) {
                    longImageView.setVisibility(android.view.View.VISIBLE);
                    imageView.setVisibility(android.view.View.GONE);
                    // cachedBitmap hands the subsampling view the bitmap already in memory rather
                    // than a new source to load.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) callback.onHideLoading();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        loadImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180) requests a 180 x 180 decode, which centerCrop then fills.
        Glide.with(context).load(url).override(180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use the same square crop at 200 px.
        Glide.with(context).load(url).override(200).centerCrop().into(imageView);
    }
}
