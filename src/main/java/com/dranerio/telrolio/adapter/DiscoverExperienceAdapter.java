/*
 * Shows experience posts as cards with title, author name and avatar, cover image, like and view
 * counts, and a creation time formatted by TimeUtil. Tapping a card opens ExperienceDetailActivity
 * with that post's experience id. The list passed to the constructor is used directly for binding
 * and counting, so the owner must notify the adapter after changing it.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverExperienceBean;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverExperienceAdapter extends RecyclerView.Adapter<DiscoverExperienceAdapter.ViewHolder> {

    private List<DiscoverExperienceBean> mBeanList = new ArrayList<>();
    private Context context;

    public DiscoverExperienceAdapter(Context context, List<DiscoverExperienceBean> beanList) {
        this.context = context;
        this.mBeanList = beanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_experience, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverExperienceBean experienceBean = mBeanList.get(position);

        holder.tv_discover_experience_title.setText(experienceBean.getTitle());
        // Every bean must carry a customer header, since both the author name here and the avatar
        // below read from it.
        holder.tv_discover_experience_author.setText(experienceBean.getCustomerHeader().getFullName());

        // The cover uses MyGlide's corner-shaped loader and the author icon its circle loader,
        // matching the two image shapes on the card.
        MyGlide.showCornerImage(context, experienceBean.getCoverPic(), holder.img_discover_experience_photo);
        MyGlide.showCircleImage(context, experienceBean.getCustomerHeader().getIcon(), holder.img_header);

        // Counts are joined with an empty string so setText receives text; passing the int alone
        // would make Android treat it as a string resource id.
        holder.tv_like_number.setText(experienceBean.getThumbsNum() + "");
        holder.tv_view_number.setText(experienceBean.getViewsNum() + "");
        holder.tv_time.setText(TimeUtil.getTime(experienceBean.getCreateDate(), false));

        // Only the experience id is handed to the detail screen, not the bean.
        holder.itemView.setOnClickListener(view -> {
            //启动体验分享
            ExperienceDetailActivity.launch(context,experienceBean.getExperienceId());
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

    /**
     * Caches the seven child views of one experience card so binding does not search the view
     * tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_discover_experience_photo;
        private ImageView img_header;
        private TextView tv_discover_experience_author;
        private TextView tv_discover_experience_title;
        private TextView tv_like_number;
        private TextView tv_view_number;
        private TextView tv_time;

        private ViewHolder(@NonNull View view) {
            super(view);
            img_discover_experience_photo = (ImageView) view.findViewById(R.id.img_discover_experience_photo);
            tv_discover_experience_author = (TextView) view.findViewById(R.id.tv_discover_experience_author);
            tv_discover_experience_title = (TextView) view.findViewById(R.id.tv_discover_experience_title);
            tv_like_number = (TextView) view.findViewById(R.id.tv_like_number);
            tv_view_number = (TextView) view.findViewById(R.id.tv_view_number);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            img_header = (ImageView) view.findViewById(R.id.img_header);
        }
    }
}
