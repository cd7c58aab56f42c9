/*
 * Binds mixed search results for posts, where each DynamicDataBean holds one of four post kinds
 * chosen by getType. onBindViewHolder takes a content text, an image, an avatar and a name from
 * whichever bean matches, and hands them to initItemInfo. initItemInfo fills the row and opens the
 * matching detail screen on click. The keyword set through setKeyWord is highlighted in the text
 * at bind time.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.FishBlogBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.module.social.LifeDetailActivity;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面，发现帖子结果的adapter
 */
public class SearchPostAdapter extends RecyclerView.Adapter<SearchPostAdapter.ViewHolder>{

    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<DynamicDataBean> dynamicDataBeanList = new ArrayList<>();//传递进来的数据
    private Context context;
    private String keyword;

    public SearchPostAdapter(Context context, List<DynamicDataBean> dynamicDataBeanList) {
        this.context = context;
        this.dynamicDataBeanList = dynamicDataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchPostAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_post,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DynamicDataBean dynamicDataBean = dynamicDataBeanList.get(position);
        // Types 1 to 4 each read a different field of the bean. For any other type value, the
        // holder is left as it was.
        if(dynamicDataBean.getType() == 1){
            FishCatchBean fishCatchBean = dynamicDataBean.getFishCatches();
            // A catch post uses getGroupPhotos as its image and its content as the text.
            initItemInfo(1,holder,fishCatchBean.getItemId(),fishCatchBean.getContent(),fishCatchBean.getGroupPhotos(),fishCatchBean.getCustomerHeader().getIcon(),fishCatchBean.getCustomerHeader().getFullName());
        } else if(dynamicDataBean.getType() == 2){
            FishSpotBean fishSpotBean = dynamicDataBean.getFishingSpot();
            // A spot post shows its first other picture, or "" if there are none. getOtherPictures
            // must not be null, because size is called on it.
            initItemInfo(2,holder,fishSpotBean.getItemId(),fishSpotBean.getContent(),fishSpotBean.getOtherPictures().size()>0?fishSpotBean.getOtherPictures().get(0):"",fishSpotBean.getCustomerHeader().getIcon(),fishSpotBean.getCustomerHeader().getFullName());
        } else if(dynamicDataBean.getType() == 3){
            FishBlogBean fishBlogBean = dynamicDataBean.getFishingExperience();
            // A blog post shows its title instead of body content, along with its cover picture.
            initItemInfo(3,holder,fishBlogBean.getItemId(),fishBlogBean.getTitle(),fishBlogBean.getCoverPic(),fishBlogBean.getCustomerHeader().getIcon(),fishBlogBean.getCustomerHeader().getFullName());
        } else if(dynamicDataBean.getType() == 4){
            FishLifeBean fishLifeBean = dynamicDataBean.getDistributionOther();
            // A life post uses its video thumbnail as the image.
            initItemInfo(4,holder,fishLifeBean.getItemId(),fishLifeBean.getContent(),fishLifeBean.getVideoThumb(),fishLifeBean.getCustomerHeader().getIcon(),fishLifeBean.getCustomerHeader().getFullName());
        }
    }


    /**
     * Binds one row. i is the post type from onBindViewHolder and picks the detail screen. imageUrl is
     * the image, and it also sizes the ScaleImageView through AppUtil.getPercent before the image
     * loads.
     */
    private void initItemInfo(int i, ViewHolder holder, String itemId, String content, String imageUrl, String icon, String fullName) {
        holder.img_post_photo.setPercent(AppUtil.getPercent(imageUrl));
        MyGlide.showBigImage(context,imageUrl,holder.img_post_photo);
        MyGlide.showCircleImage(context,icon,holder.img_post_header);
        // The keyword highlight is applied to whatever text the caller passed in, which is the
        // title for type 3 and the content for every other type.
        holder.tv_post_text.setText(AppUtil.getKeyWordColor(context,keyword,content));
        holder.tv_post_name.setText(fullName);
        // The click reuses i to pick the screen: 1 opens CatchDetailActivity, 2 opens
        // SpotDetailActivity, 3 opens ExperienceDetailActivity and 4 opens LifeDetailActivity,
        // each launched with the row's itemId.
        holder.itemView.setOnClickListener(v->{
            if(i==1){
                CatchDetailActivity.launch(context,itemId);
            } else if(i==2){
                SpotDetailActivity.launch(context,itemId);
            } else if(i==3){
                ExperienceDetailActivity.launch(context,itemId);
            } else if(i==4){
                LifeDetailActivity.launch(context,itemId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dynamicDataBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ScaleImageView img_post_photo;
        private ImageView img_post_header;
        private TextView tv_post_text;
        private TextView tv_post_name;

        private ViewHolder(View itemView) {
            super(itemView);
            img_post_photo = itemView.findViewById(R.id.img_post_photo);
            img_post_header = itemView.findViewById(R.id.img_post_header);
            tv_post_text = itemView.findViewById(R.id.tv_post_text);
            tv_post_name = itemView.findViewById(R.id.tv_post_name);
        }
    }

    /**
     * Only stores the keyword. Existing rows show it after they are bound again.
     */
    public void setKeyWord(String keyword){
        this.keyword = keyword;
    }

}
