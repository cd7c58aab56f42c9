/*
 * Static helpers that start Glide requests into views, each varying caching, size, crop, corner
 * radius, placeholder or blur. goIns and saveImage instead load a Bitmap into a CustomTarget and
 * write it to the shared Pictures collection through insertImage. goIns then sends the stored
 * image to Instagram, and saveBitmap reports success or failure in a toast. Rounded corners and
 * blur are built by cornerOptions and the nested BlurTransformation.
 */
package com.dranerio.glide;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Image loading over Glide. The image argument is whatever Glide can load: url, path, File, Uri
 * or resource id.
 */
public class MyGlide {

    public static void showImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void showBigImage(Context context, Object url, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * The progress bar shows until the image has loaded or failed.
     */
    public static void showBigImage(Context context, Object url, ImageView imageView, ProgressBar progressBar) {
        // Shown before the request starts; each of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on to set the error or loaded drawable on
                        // the view itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageView);
    }

    public static void showCircleImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void showCornerImage(Context context, Object url, ImageView imageView) {
        // Default radius of 8 dp.
        showCustomCornerImage(context, url, imageView, 8);
    }

    /**
     * radius in dp.
     */
    public static void showCustomCornerImage(Context context, Object url, ImageView imageView, int radius) {
        // The options come from cornerOptions, which crops to fill before rounding.
        Glide.with(context).load(url).apply(cornerOptions(context, radius)).into(imageView);
    }

    public static void showCustomCornerImage(Context context, Object url, ImageView imageView, int radius, int placeholder) {
        // The same drawable serves as both placeholder and error image.
        Glide.with(context).load(url).apply(cornerOptions(context, radius).placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public static void showListBigImage(Context context, Object url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).centerCrop().into(imageView);
    }

    public static void showListSmallImage(Context context, Object url, ImageView imageView) {
        // override(300) asks Glide to decode at 300 by 300 px before the crop, so list thumbnails
        // stay small in memory.
        Glide.with(context).load(url).override(300).centerCrop().into(imageView);
    }

    public static void showListSmallImage(Context context, Object url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).override(300).placeholder(placeholder).error(placeholder).centerCrop().into(imageView);
    }

    /**
     * Blurred when isBlur is true (a spot picture the viewer may not see yet).
     */
    public static void showBlurImage(Context context, Object url, ImageView imageView, boolean isBlur, int visibility) {
        if (isBlur) {
            // CenterCrop runs before the blur, so the blur is applied to the cropped bitmap.
            Glide.with(context).load(url).transform(new CenterCrop(), new BlurTransformation()).into(imageView);
        } else {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }

    /**
     * Fetches the picture and hands it to Instagram's share screen.
     */
    public static void goIns(Context context, Object url) {
        // The bitmap arrives asynchronously; this returns as soon as the request starts.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Uri uri = insertImage(context, resource);
                // If the image could not be stored, nothing is shared.
                if (uri == null) return;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The intent is limited to the Instagram package rather than the system chooser.
                intent.setPackage("com.instagram.android");
                // NEW_TASK allows a non-activity context to start the activity, and the read grant
                // lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Downloads the picture into the gallery.
     */
    public static void saveImage(Context context, Object url) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveBitmap(resource, context);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void saveBitmap(Bitmap bitmap, Context context) {
        Uri uri = insertImage(context, bitmap);
        // insertImage returns a URI only after the JPEG has been written, so the toast follows
        // that result.
        Toast.makeText(context, uri != null ? "Saved to album" : "Save failed", Toast.LENGTH_SHORT).show();
    }

    private static Uri insertImage(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The name carries the current time in milliseconds, so successive saves get distinct
        // names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "telrolio_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a MediaStore column from API 29 on; it places the file under Pictures.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the provider cannot create the row, and that null reaches
            // callers as a failed save.
            if (uri == null) return null;
            // Try-with-resources closes the stream once the JPEG is written at quality 100.
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static RequestOptions cornerOptions(Context context, int radiusDp) {
        // dp to px, at least 1 because RoundedCorners rejects a radius of 0. Example: 8 dp at
        // density 2.75 gives 22 px.
        int px = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density));
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px));
    }

    /**
     * Blur by scaling down to an eighth and back up with filtering.
     */
    private static class BlurTransformation extends BitmapTransformation {

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Example: 800×600 shrinks to 100×75 and is scaled back up to 800×600 with filtering,
            // which smears detail. Math.max keeps each side at least 1 px, since
            // createScaledBitmap rejects 0. The result keeps the source size rather than outWidth
            // by outHeight.
            int w = Math.max(1, toTransform.getWidth() / 8);
            int h = Math.max(1, toTransform.getHeight() / 8);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // A constant key, so every blurred load of a source shares one disk-cache entry, kept
            // apart from unblurred entries.
            messageDigest.update("MyGlide.Blur".getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // All instances are equal, and hashCode returns a constant, which is consistent with
            // the fixed cache key Glide uses for memory-cache lookups.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return "MyGlide.Blur".hashCode();
        }
    }
}
