/*
 * Shows a list of feedback image URLs in a RecyclerView using a ScaleImageView per row. Tapping
 * any row opens PreviewPhotoActivity.ShowImage with the whole URL list and the tapped position.
 * The adapter reads the list passed to its constructor.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailAdapter extends RecyclerView.Adapter<FeedbackDetailAdapter.ViewHolder> {

    private Context context;
    private List<String> urlList = new ArrayList<>();

    public FeedbackDetailAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The URL at this position goes to MyGlide.showBigImage for the row's ScaleImageView.
        MyGlide.showBigImage(context, urlList.get(position), holder.img_feedback_detail);
holder.itemView.setOnClickListener(view -> {
    // The full list goes along with the position, so the preview starts at the tapped image.
    PreviewPhotoActivity.ShowImage(context,urlList,null,position);
});
    }

    @Override
    public int getItemCount() {
        return urlList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private ScaleImageView img_feedback_detail;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_feedback_detail = itemView.findViewById(R.id.img_feedback_detail);
        }
    }
}
