/*
 * Supplies the image cells for a NineImageLayout: how many there are, the inflated view for each
 * cell, and a Glide load into each one. A single image must first report its size to the layout.
 * That size is read through AppUtil.getLength when the URL has a '#' suffix; otherwise it is
 * measured from the decoded bitmap once Glide delivers it. With more than one image, the layout
 * sizes the cells itself. A tap opens a full-screen preview of the whole list at the tapped index.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.view.NineImageLayout;

import java.util.ArrayList;
import java.util.List;

public class NineAdapter extends NineImageAdapter {
    /**
     * Both the URL list and the layout are kept by reference; the count and the single-image
     * sizing read from them on every bind.
     */
    private List<String> urlList = new ArrayList<>();
    private NineImageLayout imageLayout;
    private Context context;

    public NineAdapter(Context context, List<String> urlList,  NineImageLayout imageLayout) {
        this.context = context;
        this.urlList = urlList;
        this.imageLayout = imageLayout;
    }

    @Override
    public int getItemCount() {
        return urlList.size();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int index) {
        return inflater.inflate(R.layout.item_img_layout, parent, false);
    }

    @Override
    public void bindView(View view, int index) {
        final ImageView imageView = view.findViewById(R.id.iv_img);
        // The single-image case is the only one that calls setSingleImage; with one URL, index is
        // always 0.
        if (urlList.size() == 1) {
            int start = urlList.get(0).lastIndexOf("#");
            if (start != -1 && start < urlList.get(0).length()){
                // The two lengths come from AppUtil.getLength with selectors 2 and 1, and are
                // passed to setSingleImage in that order.
                int imgWidth = AppUtil.getLength(context, urlList.get(0), 2, 0);
                int imgHeight = AppUtil.getLength(context, urlList.get(0), 1, 0);
                imageLayout.setSingleImage(imgHeight, imgWidth, imageView);
            } else {
                // This request only measures the bitmap; the image shown comes from the separate
                // load below. If the load fails, onResourceReady is not called and setSingleImage
                // is skipped.
                Glide.with(context)
                        .asBitmap()
                        .load(urlList.get(0))
                        .error(R.drawable.ic_default_pl43)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                int imgWidth = bitmap.getWidth();
                                int imgHeight = bitmap.getHeight();
                                imageLayout.setSingleImage(imgWidth, imgHeight, imageView);
                            }
                        });
            }

            // Center-crops first, then rounds the corners by 4 dp. ALL caching keeps both the
            // source and the transformed image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_default_pl43)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(LengthUtil.dp2px(context, 4))));
            Glide.with(context)
                    .load(urlList.get(index))
                    .apply(options)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .error(R.drawable.ic_default_pl43)
                    .into(imageView);
        }else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_default_pl43)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(LengthUtil.dp2px(context, 4))) );
            Glide.with(context)
                    .load(urlList.get(index))
                    .apply(options)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .error(R.drawable.ic_default_pl43)
                    .into(imageView);
        }
    }

    /**
     * The base hook does nothing. The preview gets the full URL list and the tapped view, so it
     * can open at imgIndex.
     */
    @Override
    public void OnItemClick(int imgIndex, View view) {
        super.OnItemClick(imgIndex, view);
        PreviewPhotoActivity.ShowImage(context,urlList,view,imgIndex);
    }
}
