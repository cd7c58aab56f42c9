/*
 * Fills grid cells with thumbnails of the gallery files. For each bound file, convert takes one of
 * two paths: a path ending in .mp4 is decoded into a single frame that Glide shows, and any other
 * path is handed to Glide to load directly.
 */
package com.dranerio.telrolio.module.drone.sharkx.gallery;

import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.telrolio.R;

import java.io.File;

public class GalleryAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    /**
     * The layout must contain an ImageView with the id fiv, which convert looks up in every cell.
     */
    public GalleryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        ImageView imageView=helper.getView(R.id.fiv);
        // The check is case-sensitive, so a name ending in .MP4 takes the direct Glide branch.
        if(item.getAbsolutePath().endsWith(".mp4")){
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(item.getPath());
                Glide.with(getContext()).load(retriever.getFrameAtTime()).into(imageView);
            }catch (Exception e){
                imageView.setImageResource(R.mipmap.ic_sharkx_plus_gallery);
            }finally {
                try {
                    // release can itself throw; that failure is swallowed so the thumbnail or
                    // fallback icon already set stays in place.
                    retriever.release();
                }catch (Exception ignored){
                }
            }

        }else{
            Glide.with(getContext()).load(item.getAbsolutePath()).into(imageView);
        }

    }
}
